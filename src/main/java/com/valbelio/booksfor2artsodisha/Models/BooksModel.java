/*
 * Holds a drawable resource id and a label for one list row, read by the adapter when it binds
 * that row.
 */
package com.valbelio.booksfor2artsodisha.Models;

public class BooksModel {

    int image;
    String name;

    public BooksModel(int image, String name) {
        this.image = image;
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
