package com.galmeza.game.jump2;

/**
 * Класс-обертка для флага сборки (для отладки)
 *
 */
public final class BuildConfig
{
	public static final boolean DEBUG = false;
}
