package app.list.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.view.View;

import androidx.core.content.FileProvider;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

public final class AudioPlayClickListener implements View.OnClickListener {
    public final AudioAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View it) {
        Intent intent=new Intent();
        intent.setAction(Intent.ACTION_VIEW);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // A builder with no options yields a VM policy with no checks, and it replaces whatever
        // policy was active.
        StrictMode.setVmPolicy(builder.build());
        File file=new File(adapter.items.get(position).path);
        FragmentActivity fragActivity=adapter.activity;
        // uri is null only when the activity is null, and in that case no activity is started
        // below.
        Uri uri=fragActivity!=null?FileProvider.getUriForFile(fragActivity,"com.example.teleprompterforvideoaudio.provider",file):null;

        intent.setDataAndType(uri,"audio/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity activity=adapter.activity;
        if(activity!=null){
            activity.startActivity(intent);
        }

    }

    public AudioPlayClickListener(AudioAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
