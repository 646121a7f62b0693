package app.list.adapter;

import android.view.LayoutInflater;
import android.view.View;

import app.prefs.core.store.PrefsStore;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.audiolist.VideoListFragment;
import app.model.Project;

import com.ralroren.teleprompterforvideoaudio.R;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public final class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.ProjectViewHolder> {

    public PrefsStore draft;
    public VideoListFragment fragment;
    public FragmentActivity activity;
    public ArrayList<Project> items;

    /**
     * Called by RecyclerView to display the data at the specified position.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(ProjectViewHolder holder, int position) {
        // A fresh store is made on every bind and overwrites draft. Clicks on any row therefore
        // use the store from the most recent bind.
        PrefsStore store = new PrefsStore();
        FragmentActivity activity=this.activity;
        if(activity!=null){
            // Only called when an activity is present. Without one the store is still assigned,
            // but this call is skipped.
            store.init(activity);
        }

        this.draft = store;

       holder.title.setText(items.get(position).title);
       holder.script.setText(items.get(position).script);

        FragmentActivity context=this.activity;
        if(context!=null){
            // Thumbnail loading is skipped entirely when there is no activity to load against.
            String videoUri = items.get(position).videoUri;
            Glide.with(context).load(videoUri).into(holder.thumbnail);
        }

       // Row taps and menu taps each capture the bound position. They read items at click time, so
       // the list must not be reordered without rebinding.
       holder.itemView.setOnClickListener(new ProjectClickListener(this,position));

        holder.menuButton.setOnClickListener(new ProjectMenuListener(this,holder,position));

    }

    /**
     * Called when RecyclerView needs a new ViewHolder of the given type to represent
     * an item.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tmainfragadapter, parent, false);
        return new ProjectViewHolder(view);
    }

    /**
     * The list is kept by reference, so outside changes need a notify call before they show.
     */
    public ProjectAdapter(ArrayList<Project> allprojects, VideoListFragment allProjectsFragment, FragmentActivity activity){

        items=allprojects;
        fragment=allProjectsFragment;
        this.activity=activity;
    }


    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ProjectViewHolder extends RecyclerView.ViewHolder{
        public TextView title;
        public TextView script;
        public ImageView thumbnail;
        public ImageView menuButton;



        public ProjectViewHolder(View itemView){
            super(itemView);

            // Ids must exist in tmainfragadapter, otherwise the field is null and binding throws.
            title=itemView.findViewById(R.id.texttitle);
            script=itemView.findViewById(R.id.textscript);
            thumbnail=itemView.findViewById(R.id.thumnail);
            menuButton=itemView.findViewById(R.id.menu);

        }
    }
}
