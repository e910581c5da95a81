/*
 * Lists the book years in a vertical RecyclerView. onCreate builds two BooksModel entries that
 * share one drawable and hands them, with this activity, to BooksAdapter, which renders the rows.
 * A back image returns to the previous screen.
 */
package com.valbelio.booksfor2artsodisha;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valbelio.booksfor2artsodisha.Adapters.BooksAdapter;
import com.valbelio.booksfor2artsodisha.Models.BooksModel;

import java.util.ArrayList;

public class BooksActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    ArrayList<BooksModel>list;
    ImageView backimage;
    BooksAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_books);

        recyclerView=findViewById(R.id.recyclerView);

        getSupportActionBar().hide();

        backimage=findViewById(R.id.back);
        backimage.setOnClickListener(v ->
                onBackPressed());


        list=new ArrayList<>();
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The order of these calls is the display order, so another year needs only one more entry
        // here.
        list.add(new BooksModel(R.drawable.bookimage,"1st Year"));
        list.add(new BooksModel(R.drawable.bookimage,"2nd Year"));


        adapter =new BooksAdapter(list,this);
        recyclerView.setAdapter(adapter);


    }
}
