package com.torlador.deviceutility;

public final class R {
    private R() {}
}
