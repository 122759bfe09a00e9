/*
 * Opens a product list for one category. start puts the category under "type", and onCreate passes
 * it to ProductListFragment, which it adds as the whole content view without a layout of its own.
 */
package com.example.ksbk.mybaseproject.Market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class ProductListActivity extends AppCompatActivity
{

    ProductListFragment fragment;

    public static void start(Context context, String classify)
    {
        Intent i = new Intent(context, ProductListActivity.class);
        i.putExtra("type", classify);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        fragment = ProductListFragment.newInstance(getIntent().getStringExtra("type"));
        // android.R.id.content is the window's content container, so the fragment fills the
        // screen.
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
    }
}
