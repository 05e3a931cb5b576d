package com.nordaria.utils;

public final class R {
	private R() {
	}
}
