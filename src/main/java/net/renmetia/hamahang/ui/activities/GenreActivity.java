/*
 * Sets the screen title from the Genre the starting screen put in the intent extra named genre.
 */
package net.renmetia.hamahang.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import net.renmetia.hamahang.entity.Genre;

public class GenreActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(((Genre) getIntent().getSerializableExtra("genre")).getTitle());
    }
}
