/*
 * Wraps a domain Suggestion so the floating search view can list it, showing its query as the
 * body. Parceling writes the whole Suggestion as one Serializable, and the CREATOR reads it back.
 */
package com.valravel.mspredictor.suggestions

import android.os.Parcel
import android.os.Parcelable
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import com.valravel.domain.model.suggestions.Suggestion

class SuggestionItem(val suggestion: Suggestion) : SearchSuggestion {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(suggestion)
    }

    override fun getBody(): String {
        return suggestion.query
    }

    class SuggestionCreator : Parcelable.Creator<SuggestionItem> {
        override fun createFromParcel(src: Parcel): SuggestionItem {
            // This cast needs Suggestion to be Serializable, as writeToParcel wrote it.
            return SuggestionItem(src.readSerializable() as Suggestion)
        }

        override fun newArray(size: Int): Array<SuggestionItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR = SuggestionCreator()
    }

}
