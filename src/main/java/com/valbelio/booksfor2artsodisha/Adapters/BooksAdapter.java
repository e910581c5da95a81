/*
 * Binds each model's image and name into a category_item row and, on a tap, starts ReadActivity
 * with the entry of urls at the same index under the extra "url". Rows and addresses are matched
 * only by position, so row i opens urls[i]. The public constructor takes PdfLinks.BOOKS; the
 * package constructor lets QBAdapter supply another array and another model type.
 */
package com.valbelio.booksfor2artsodisha.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valbelio.booksfor2artsodisha.Models.BooksModel;
import com.valbelio.booksfor2artsodisha.PdfLinks;
import com.valbelio.booksfor2artsodisha.R;
import com.valbelio.booksfor2artsodisha.ReadActivity;

import java.util.List;

/** Lists the years on layout category_item; a tap opens that year's PDF in ReadActivity. */
public class BooksAdapter extends RecyclerView.Adapter<BooksAdapter.ViewHolder> {

    /**
     * The wildcard element type lets QBAdapter pass a List<QBModel> here as it stands.
     */
    List<? extends BooksModel> list;
    Context context;
    /**
     * Indexed by the tapped row's position, so it needs at least as many entries as list has rows,
     * or the tap throws ArrayIndexOutOfBoundsException.
     */
    String[] urls;

    public BooksAdapter(List<BooksModel> list, Context context) {
        this(list, context, PdfLinks.BOOKS);
    }

    BooksAdapter(List<? extends BooksModel> list, Context context, String[] urls) {
        this.list = list;
        this.context = context;
        this.urls = urls;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only so the row's layout params resolve. attachToRoot is false
        // because RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.category_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BooksModel model = list.get(position);
        holder.image.setImageResource(model.getImage());
        holder.name.setText(model.getName());

        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ReadActivity.class);
            // The position is read from the holder when the tap happens, not captured at bind
            // time, so it is the row's index at that moment.
            intent.putExtra("url", urls[holder.getAdapterPosition()]);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.catImage);
            name = itemView.findViewById(R.id.catName);
        }
    }
}
