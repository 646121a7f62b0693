package app.audiolist;

@j.k.j.a.e(c = "com.ralroren.teleprompterforvideoaudio.fragment.VideoFragment$onPermissionGranted$1$1$1", f = "VideoFragment.kt", l = {}, m = "invokeSuspend")
public final class PreviewStartCoroutine extends j.k.j.a.h_2 implements j.m.b.p {
    public PreviewStartCoroutine(j.k.d_2 completion) {
        super(2, completion);
    }

    // Completes at once with the unit value; unlike a(), no new instance is created on this path.
    @Override
    public final Object c(Object obj, Object obj2) {
        j.k.d_2 completion = (j.k.d_2) obj2;
        j.m.c.h_2.d(completion, "completion");
        completion.getContext();
        j.i_2 unit = j.i_2.a;
        d.f.b.d.a.g0(unit);
        return unit;
    }

    // Each start gets a fresh instance bound to the given completion; there is no captured state
    // to carry over.
    @Override
    public final j.k.d_2<j.i_2> a(Object obj, j.k.d_2<?> completion) {
        j.m.c.h_2.d(completion, "completion");
        return (j.k.d_2<j.i_2>) (j.k.d_2) new PreviewStartCoroutine(completion);
    }

    // The coroutine body is empty: it only rethrows a failed result
    @Override
    public final Object h(Object obj) {
        d.f.b.d.a.g0(obj);
        return j.i_2.a;
    }
}
