package com.torlador.config;

public final class R {
    private R() {}
}
