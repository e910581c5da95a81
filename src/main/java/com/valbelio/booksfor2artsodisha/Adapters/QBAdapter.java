/*
 * Reuses BooksAdapter unchanged with PdfLinks.QUESTION_BANKS, so row i of the question-bank list
 * opens QUESTION_BANKS[i] in ReadActivity.
 */
package com.valbelio.booksfor2artsodisha.Adapters;

import android.content.Context;

import com.valbelio.booksfor2artsodisha.Models.QBModel;
import com.valbelio.booksfor2artsodisha.PdfLinks;

import java.util.List;

/** Lists the years' question banks as BooksAdapter lists the books. */
public class QBAdapter extends BooksAdapter {

    public QBAdapter(List<QBModel> list, Context context) {
        super(list, context, PdfLinks.QUESTION_BANKS);
    }
}
