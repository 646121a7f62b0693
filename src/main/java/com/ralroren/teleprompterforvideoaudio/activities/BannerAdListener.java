package com.ralroren.teleprompterforvideoaudio.activities;

import d.f.b.c.a.d_2;
import d.f.b.c.a.m;

import j.m.c.h_2;

/**
 * Every overridden ad callback leaves the activity unchanged.
 */
public final class BannerAdListener extends d_2 {

    @Override
    public void f() {

    }
    @Override
    public void c(m adError) {
        h_2.d(adError, "adError");
    }

    @Override
    public void b() {

    }

}
