package com.torlador.modeladapter;

public final class R {
    private R() {}
}
