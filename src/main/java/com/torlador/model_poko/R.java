package com.torlador.model_poko;

public final class R {
    private R() {}
}
