package app.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.video.takes.TakesFragment;
import app.model.ProjectVideo;

import com.ralroren.teleprompterforvideoaudio.R;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public final class TakeAdapter extends RecyclerView.Adapter<TakeAdapter.TakeViewHolder> {

    public TakesFragment fragment;
    public FragmentActivity activity;
    public ArrayList<ProjectVideo> items;

    /**
     * Called by RecyclerView to display the data at the specified position.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(TakeViewHolder holder, int position) {
        FragmentActivity activity=this.activity;
        if(activity!=null){
            // Thumbnails load only when an activity is present. With none, the row gets no load
            // request at all.
            String videoUri = items.get(position).videoUri;
            Glide.with(activity).load(videoUri).into(holder.thumbnail);
        }

        // Each tap on a whole row goes to VideoMenuListener with the position bound here. That
        // listener is replaced on every bind, so recycled rows act on their current item.
        holder.itemView.setOnClickListener(new VideoMenuListener(this,position));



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
    public TakeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tfragtakesadapter, parent, false);
        return new TakeViewHolder(view);
    }

    /**
     * The list is kept by reference, not copied. Outside changes show only after a notify call.
     */
    public TakeAdapter(ArrayList<ProjectVideo> takes, TakesFragment takesFragment, FragmentActivity activity){

        items=takes;
        fragment=takesFragment;
        this.activity=activity;
    }


    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        // Reads the live size of the shared list, so an empty list shows no takes.
        return items.size();
    }


    public static final class TakeViewHolder extends RecyclerView.ViewHolder{
        public ImageView thumbnail;


        public TakeViewHolder(View itemView){
            super(itemView);

            // The layout must contain takevid, or thumbnail is null and binding throws.
            thumbnail=itemView.findViewById(R.id.takevid);

        }
}




}
