package app.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.audiolist.AudioListFragment;
import app.model.AudioItem;

import com.ralroren.teleprompterforvideoaudio.R;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public final class AudioAdapter extends RecyclerView.Adapter {
    public ArrayList<AudioItem> items;
    public AudioListFragment fragment;
    public FragmentActivity activity;

    /**
     * Called by RecyclerView to display the data at the specified position.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter is declared without a type argument, so RecyclerView hands over the base
        // ViewHolder. The cast holds because onCreateViewHolder only ever builds AudioViewHolder.
        AudioViewHolder viewHolder=(AudioViewHolder)holder;
        viewHolder.title.setText(items.get(position).fileName);
        viewHolder.date.setText(items.get(position).date);
        viewHolder.time.setText(items.get(position).time);
        viewHolder.size.setText(items.get(position).size);
        viewHolder.duration.setText(items.get(position).duration);

        // New listeners are made on every bind, replacing the ones from the row's previous
        // position. A recycled view therefore acts on the item it now shows. Each listener reads
        // items at click time by this bound position.
        viewHolder.itemView.setOnClickListener(new AudioPlayClickListener(this,position));
        viewHolder.moreButton.setOnClickListener(new AudioMenuListener(this,viewHolder,position));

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
    public AudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.taudiofragadapter, parent, false);

        return new AudioViewHolder(view);

    }

    /**
     * The list is kept by reference, not copied, so changes made by the caller show up here.
     * RecyclerView only sees them after a notify call.
     */
    public AudioAdapter(ArrayList<AudioItem> array, AudioListFragment audioFragment, FragmentActivity activity){
        items=array;
        fragment=audioFragment;
        this.activity=activity;

    }


    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
       // Reads the live size of the shared list, so an empty list shows no rows.
       return items.size();
    }





    public static final class AudioViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView date;
        public TextView time;
        public TextView size;
        public TextView duration;
        public ImageView moreButton;

        /**
         * Constructor for the ViewHolder
         *
         * @param itemView view of the recycler view item
         */
        public AudioViewHolder(View itemView){
            super(itemView);

            // All ids must exist in taudiofragadapter. A missing one leaves its field null and
            // onBindViewHolder throws.
            title=itemView.findViewById(R.id.recTitle);
            date=itemView.findViewById(R.id.recDate);
            time=itemView.findViewById(R.id.recTime);
            size=itemView.findViewById(R.id.recSize);
            moreButton=itemView.findViewById(R.id.more);
            duration=itemView.findViewById(R.id.recDuration);

        }
    }
}
