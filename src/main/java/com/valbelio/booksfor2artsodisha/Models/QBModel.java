/*
 * Adds nothing to BooksModel. Only the type tells question-bank lists apart.
 */
package com.valbelio.booksfor2artsodisha.Models;

/** A question bank's row: an image and a name, as a book's. */
public class QBModel extends BooksModel {

    public QBModel(int image, String name) {
        super(image, name);
    }
}
