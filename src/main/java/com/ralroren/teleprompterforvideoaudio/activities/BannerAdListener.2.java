package com.ralroren.teleprompterforvideoaudio.activities;

import d.f.b.c.a.d_2;
import d.f.b.c.a.m;

/**
 * All three callbacks are empty, so banner load events and errors are dropped.
 */
public final class BannerAdListener extends d_2 {

    @Override
    public void b() {
    }

    @Override
    public void f() {
    }

    @Override
    public void c(m adError) {
    }
}
