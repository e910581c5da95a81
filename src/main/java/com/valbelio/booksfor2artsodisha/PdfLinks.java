/*
 * Holds the PDF addresses in two arrays indexed like the adapters' rows: index 0 is the 1st Year
 * and index 1 the 2nd. Reordering an array without the list it serves makes a row open the wrong
 * PDF.
 */
package com.valbelio.booksfor2artsodisha;

/** The addresses of the PDFs, in the order that BooksActivity and QBActivity list the years. */
public final class PdfLinks {
    public static final String[] BOOKS = {
            "https://books.example/arts/1st-year-books.pdf",
            "https://books.example/arts/2nd-year-books.pdf"
    };
    public static final String[] QUESTION_BANKS = {
            "https://books.example/arts/1st-year-question-bank.pdf",
            "https://books.example/arts/2nd-year-question-bank.pdf"
    };

    private PdfLinks() {}
}
