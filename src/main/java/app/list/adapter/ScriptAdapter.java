package app.list.adapter;

import android.view.LayoutInflater;
import android.view.View;

import app.prefs.core.store.PrefsStore;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.audiolist.ScriptListFragment;
import app.model.Script;

import com.ralroren.teleprompterforvideoaudio.R;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public final class ScriptAdapter extends RecyclerView.Adapter<ScriptAdapter.ScriptViewHolder> {


    public ScriptListFragment fragment;
    public ArrayList<Script> items;
    public FragmentActivity activity;
    /**
     * Stays null until a row is opened. ScriptOpenListener replaces it on each open.
     */
    public PrefsStore draft;

    /**
     * Called by RecyclerView to display the data at the specified position.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(ScriptViewHolder holder, int position) {
       holder.title.setText(items.get(position).scriptTitle);
       holder.detail.setText(items.get(position).scriptDetails);


        // Both listeners keep the bound position and look up items only when tapped. The list must
        // therefore match what was last bound.
        holder.moreButton.setOnClickListener(new ScriptMenuListener2(this,holder,position));

        holder.itemView.setOnClickListener(new ScriptOpenListener(this,position));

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
    public ScriptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ttextfragadapter, parent, false);
        return new ScriptViewHolder(view);
    }

    /**
     * Arguments come in a different order from the other adapters: fragment, activity, then the
     * list. The list is kept by reference, not copied.
     */
    public ScriptAdapter(ScriptListFragment addTextFragment, FragmentActivity activity, ArrayList<Script> allScripts){

        fragment=addTextFragment;
        this.activity=activity;
        items=allScripts;
    }


    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        // Uses the live size of the shared list.
        return items.size();
    }




    public  static final class ScriptViewHolder extends RecyclerView.ViewHolder{
        public TextView title;
        public TextView detail;
        public ImageView moreButton;

        /**
         * Constructor for ViewHolder
         */
    public ScriptViewHolder(View itemView){
        super(itemView);

        // Ids must exist in ttextfragadapter. A missing one leaves a null field that binding then
        // dereferences.
        title=itemView.findViewById(R.id.scripttitle);
        detail=itemView.findViewById(R.id.scriptdetail);
        moreButton=itemView.findViewById(R.id.more);


    }
}
}
