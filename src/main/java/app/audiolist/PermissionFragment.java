/*
 * Base for the recording screen that asks for camera, microphone, storage and, on Android 10 and
 * later, media location permissions, then starts the camera preview once all are granted. The
 * constructor builds the permission list and registers the result launcher. The callback either
 * posts a PreviewStartRunnable to the viewfinder or shows a snackbar whose OK button closes the
 * app's task. onCreateView installs a back handler and returns the binding root, and the lazily
 * built recordings path is shared through getDcimPath.
 */
package app.audiolist;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.camera.view.PreviewView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.snackbar.Snackbar;
import com.ralroren.teleprompterforvideoaudio.R;
import com.ralroren.teleprompterforvideoaudio.fragment.VideoFragment;

import static kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Base for the recording screen; onCreateView and the permission callback cast this to
 * VideoFragment, so only a VideoFragment subclass works here.
 */
public abstract class PermissionFragment<B> extends Fragment {
    /**
     * Three permissions, or four from Android 10 on, fixed at construction.
     */
    public final List<String> permissions;

    /**
     * Registered in the constructor; its callback receives a map from each requested permission to
     * whether it was granted.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher;

    /**
     * Computed on first access through DcimPathSupplier and cached for the fragment's lifetime, so
     * the Android version check runs once.
     */
    private final Lazy dcimPath = LazyKt.lazy(DcimPathSupplier.INSTANCE);

    public final String getDcimPath() {
        return (String) this.dcimPath.getValue();
    }

    /**
     * Returns the VideoFragment binding's root view instead of inflating a layout here.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        checkNotNullParameter(layoutInflater, "inflater");
        ComponentActivity activity = requireActivity();
        checkNotNullExpressionValue(activity, "requireActivity()");
        OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // Tying the callback to the view lifecycle owner removes it when the view is destroyed;
        // enabled from the start, it replaces the default back behaviour with finishing the
        // activity.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back press closes the activity
                ((VideoFragment) PermissionFragment.this).requireActivity().finish();
            }
        });
        RelativeLayout relativeLayout = ((VideoFragment) this).getBinding().rootView;
        checkNotNullExpressionValue(relativeLayout, "binding.root");
        return relativeLayout;
    }

    public PermissionFragment(int layoutId) {
        // Example: on Android 9 the list is CAMERA, RECORD_AUDIO and READ_EXTERNAL_STORAGE; on
        // Android 10 ACCESS_MEDIA_LOCATION is appended as a fourth entry.
        List requested = CollectionsKt.mutableListOf(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE"});
        // Media location permission exists from Android 10 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            requested.add("android.permission.ACCESS_MEDIA_LOCATION");
        }
        this.permissions = requested;
        final ActivityResultContracts.RequestMultiplePermissions contract = new ActivityResultContracts.RequestMultiplePermissions();
        ActivityResultCallback<Map<String, Boolean>> resultCallback = new ActivityResultCallback<Map<String, Boolean>>() {
            @Override
            public void onActivityResult(Map<String, Boolean> map) {
                Map<String, ? extends Boolean> map2 = map;
                checkNotNullExpressionValue(map2, "permissions");
                Map<String, ? extends Boolean> map3 = map2;
                // Starts true, so an empty result map counts as all granted; the loop stops at the
                // first false value.
                boolean allGranted = true;
                if (!map3.isEmpty()) {
                    Iterator<? extends Map.Entry<String, ? extends Boolean>> it = map3.entrySet().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Map.Entry<String, ? extends Boolean> next = it.next();
                        Boolean value = next.getValue();
                        checkNotNullExpressionValue(value, "it.value");
                        if (!value.booleanValue()) {
                            allGranted = false;
                            break;
                        }
                    }
                }
                if (allGranted) {
                    VideoFragment videoFragment = (VideoFragment) PermissionFragment.this;
                    PreviewView previewView = videoFragment.getBinding().viewFinder;
                    // Posting to the viewfinder runs the camera start later on the main thread,
                    // where PreviewStartRunnable reads the viewfinder's display.
                    previewView.post(new PreviewStartRunnable(previewView, videoFragment));
                    return;
                }
                // If the view is already gone, no snackbar is shown; otherwise it stays until
                // dismissed, and its OK action finishes the activity affinity.
                View view = PermissionFragment.this.getView();
                if (view != null) {
                    Snackbar.make(view, R.string.message_no_permissions, Snackbar.LENGTH_INDEFINITE).setAction(R.string.label_ok, new FinishAffinityClickListener(PermissionFragment.this)).show();
                }
            }
        };
        // Registration happens in the constructor because AndroidX requires launchers to be
        // registered before the fragment is created.
        this.permissionLauncher = registerForActivityResult(contract, resultCallback);
    }
}
