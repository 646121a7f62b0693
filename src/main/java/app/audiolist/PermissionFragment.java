package app.audiolist;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.camera.view.PreviewView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.ralroren.teleprompterforvideoaudio.R;
import com.ralroren.teleprompterforvideoaudio.fragment.VideoFragment;

import i.p.c.a1;

import j.m.c.h_2;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Base for the recording screen; R() and the permission callback cast this to VideoFragment, so
 * only a VideoFragment subclass works here.
 */
public abstract class PermissionFragment<B> extends i.p.c.m {
    public final List<String> permissions;

    public final i.a.e.c<String[]> permissionLauncher;

    /**
     * Computed on first use by DcimPathSupplier and then reused; getDcimPath() casts the stored
     * value to String.
     */
    public final j.a dcimPath = d.f.b.d.a.L(DcimPathSupplier.INSTANCE);

    public final String getDcimPath() {
        return (String) this.dcimPath.getValue();
    }

    /**
     * Builds the view from the VideoFragment binding and makes a back press finish the hosting
     * activity.
     */
    @Override
    public View R(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        h_2.d(layoutInflater, "inflater");
        ComponentActivity activity = p0();
        h_2.c(activity, "requireActivity()");
        OnBackPressedDispatcher onBackPressedDispatcher = activity.j_3;
        // The view lifecycle owner exists only while the fragment has a view, hence the explicit
        // check before registering.
        a1 viewLifecycleOwner = this.U;
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // Passing the view lifecycle owner scopes this back-press callback to the current view.
        onBackPressedDispatcher.a(viewLifecycleOwner, new i.a.b(true) {
            @Override
            public void a() {
                // Back press closes the activity
                ((VideoFragment) PermissionFragment.this).p0().finish();
            }
        });
        RelativeLayout relativeLayout = ((VideoFragment) this).getBinding().rootView;
        h_2.c(relativeLayout, "binding.root");
        return relativeLayout;
    }

    /**
     * Permission requests must be registered here, during construction; the list always holds
     * camera, audio recording and storage read.
     */
    public PermissionFragment(int i2) {
        List requested = j.j.e.d(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE"});
        // Media location permission exists from Android 10 on
        if (Build.VERSION.SDK_INT >= 29) {
            requested.add("android.permission.ACCESS_MEDIA_LOCATION");
        }
        this.permissions = requested;
        final i.a.e.h.b contract = new i.a.e.h.b();
        i.a.e.b resultCallback = new i.a.e.b<Map<String, ? extends Boolean>>() {
            @Override
            public void a(Map<String, ? extends Boolean> map) {
                Map<String, ? extends Boolean> map2 = map;
                h_2.c(map2, "permissions");
                Map<String, ? extends Boolean> map3 = map2;
                // An empty result map counts as all granted; the first denied entry stops the
                // scan.
                boolean allGranted = true;
                if (!map3.isEmpty()) {
                    Iterator<? extends Map.Entry<String, ? extends Boolean>> it = map3.entrySet().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Map.Entry<String, ? extends Boolean> next = it.next();
                        Boolean value = next.getValue();
                        h_2.c(value, "it.value");
                        if (!value.booleanValue()) {
                            allGranted = false;
                            break;
                        }
                    }
                }
                // Posted so the camera starts only once the preview view is attached and can
                // report its display.
                if (allGranted) {
                    VideoFragment videoFragment = (VideoFragment) PermissionFragment.this;
                    PreviewView previewView = videoFragment.getBinding().viewFinder;
                    previewView.post(new PreviewStartRunnable(previewView, videoFragment));
                    return;
                }
                // When permissions are denied and the fragment has no view, nothing is shown.
                View view = PermissionFragment.this.K;
                if (view != null) {
                    int[] iArr = Snackbar.r;
                    CharSequence message = view.getResources().getText(R.string.message_no_permissions);
                    // Find the snackbar parent: a CoordinatorLayout or the content frame, else the outermost FrameLayout
                    ViewGroup fallback = null;
                    ViewGroup found = null;
                    View view2 = view;
                    while (true) {
                        if (view2 instanceof CoordinatorLayout) {
                            found = (ViewGroup) view2;
                            break;
                        }
                        if (view2 instanceof FrameLayout) {
                            if (view2.getId() == android.R.id.content) {
                                found = (ViewGroup) view2;
                                break;
                            }
                            // Overwritten at each FrameLayout on the way up, so the outermost one
                            // wins when no better parent is found.
                            fallback = (ViewGroup) view2;
                        }
                        ViewParent parent = view2.getParent();
                        view2 = parent instanceof View ? (View) parent : null;
                        if (view2 == null) {
                            break;
                        }
                    }
                    // A CoordinatorLayout or the content frame takes precedence over the fallback
                    // frame; with neither, the throw below ends the callback.
                    ViewGroup viewGroup2 = found != null ? found : fallback;
                    if (viewGroup2 != null) {
                        Context context = viewGroup2.getContext();
                        LayoutInflater from = LayoutInflater.from(context);
                        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(iArr);
                        int resourceId = obtainStyledAttributes.getResourceId(0, -1);
                        int resourceId2 = obtainStyledAttributes.getResourceId(1, -1);
                        obtainStyledAttributes.recycle();
                        // Both theme attributes must resolve to pick the Material layout; a
                        // missing one (-1) selects the design layout.
                        boolean useMaterialLayout = resourceId != -1 && resourceId2 != -1;
                        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) from.inflate(useMaterialLayout ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, viewGroup2, false);
                        final Snackbar snackbar = new Snackbar(context, viewGroup2, snackbarContentLayout, snackbarContentLayout);
                        ((SnackbarContentLayout) snackbar.f.getChildAt(0)).getMessageView().setText(message);
                        // -2 is the indefinite duration: the snackbar stays until it is dismissed.
                        snackbar.h = -2;
                        final View.OnClickListener finishAffinityClickListener = new FinishAffinityClickListener(PermissionFragment.this);
                        CharSequence text = context.getText(R.string.label_ok);
                        TextView actionView = ((SnackbarContentLayout) snackbar.f.getChildAt(0)).getActionView();
                        // An empty label hides the action and clears its listener; otherwise the
                        // OK action finishes the activity and those below it sharing its affinity.
                        if (TextUtils.isEmpty(text)) {
                            actionView.setVisibility(8);
                            actionView.setOnClickListener(null);
                            snackbar.t = false;
                        } else {
                            snackbar.t = true;
                            actionView.setVisibility(0);
                            actionView.setText(text);
                            actionView.setOnClickListener(new d.f.b.d.z.o(snackbar, finishAffinityClickListener));
                        }
                        d.f.b.d.z.p manager = d.f.b.d.z.p.b();
                        int duration = snackbar.i();
                        d.f.b.d.z.p.b callback = snackbar.q;
                        // Duration and queue fields are read and changed only under this lock, so
                        // concurrent show calls see a consistent state.
                        synchronized (manager.b) {
                            if (manager.c(callback)) {
                                d.f.b.d.z.p.c current = manager.d;
                                current.b = duration;
                                manager.c.removeCallbacksAndMessages(current);
                                manager.g(manager.d);
                                return;
                            }
                            if (manager.d(callback)) {
                                manager.e.b = duration;
                            } else {
                                manager.e = new d.f.b.d.z.p.c(duration, callback);
                            }
                            d.f.b.d.z.p.c current2 = manager.d;
                            if (current2 == null || !manager.a(current2, 4)) {
                                manager.d = null;
                                manager.h();
                                return;
                            }
                            return;
                        }
                    }
                    throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
                }
            }
        };
        i.p.c.n nVar = new i.p.c.n(this);
        // Registration is allowed only while f is at most 1; after that the constructor throws the
        // error below.
        if (this.f <= 1) {
            AtomicReference atomicReference = new AtomicReference();
            i.p.c.o oVar = new i.p.c.o(this, nVar, atomicReference, contract, resultCallback);
            // A negative f defers the registration by queuing it in Z instead of running it now.
            if (this.f >= 0) {
                oVar.a();
            } else {
                this.Z.add(oVar);
            }
            i.p.c.p launcher = new i.p.c.p(this, atomicReference, contract);
            h_2.c(launcher, "registerForActivityResul\u2026        }\n        }\n    }");
            this.permissionLauncher = launcher;
            return;
        }
        StringBuilder s = new StringBuilder("Fragment ");
        s.append(this);
        s.append(" is attempting to registerForActivityResult");
        s.append(" after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        throw new IllegalStateException(s.toString());
    }
}
