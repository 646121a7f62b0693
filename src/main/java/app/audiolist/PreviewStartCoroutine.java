/*
 * Suspend lambda launched by PreviewStartRunnable on the main dispatcher; its body does no work
 * and completes with Unit, so launching it only schedules an empty coroutine in the fragment's
 * lifecycle scope.
 */
package app.audiolist;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

@DebugMetadata(c = "com.ralroren.teleprompterforvideoaudio.fragment.VideoFragment$onPermissionGranted$1$1$1", f = "VideoFragment.kt", l = {}, m = "invokeSuspend")
public final class PreviewStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public PreviewStartCoroutine(Continuation<Object> completion) {
        super(2, completion);
    }

    // Completes at once with the unit value; unlike create(), no new instance is created on this path.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is the completion continuation; the first argument is ignored.
        Continuation<?> completion = (Continuation<?>) obj2;
        checkNotNullParameter(completion, "completion");
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        // The unit value is not a failure, so this check never throws here.
        ResultKt.throwOnFailure(unit);
        return unit;
    }

    // Returns a new instance bound to the given completion; the argument obj is not kept.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new PreviewStartCoroutine((Continuation<Object>) completion);
    }

    // The coroutine body is empty: it only rethrows a failed result
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
