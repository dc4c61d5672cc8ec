package com.torlador.ui.remoteconfig
