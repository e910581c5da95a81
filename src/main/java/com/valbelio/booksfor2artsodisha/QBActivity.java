/*
 * Lists two year entries in a vertical RecyclerView through QBAdapter. It is built the same way as
 * the books list: QBModel items share one drawable and are handed, with this activity, to the
 * adapter. The back image returns to the previous screen.
 */
package com.valbelio.booksfor2artsodisha;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valbelio.booksfor2artsodisha.Adapters.QBAdapter;
import com.valbelio.booksfor2artsodisha.Models.QBModel;

import java.util.ArrayList;

public class QBActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    ArrayList<QBModel>list;
    ImageView backimage;
    QBAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qb);

        recyclerView=findViewById(R.id.recyclerView);

        getSupportActionBar().hide();

        backimage=findViewById(R.id.back);
        backimage.setOnClickListener(v ->
                onBackPressed());


        list=new ArrayList<>();
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // These two labels decide both the rows shown and their order, and the adapter receives
        // this same list.
        list.add(new QBModel(R.drawable.bookimage,"1st Year"));
        list.add(new QBModel(R.drawable.bookimage,"2nd Year"));


        adapter =new QBAdapter(list,this);
        recyclerView.setAdapter(adapter);


    }
}
