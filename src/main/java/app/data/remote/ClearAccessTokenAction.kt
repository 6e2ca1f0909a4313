/*
 * Deletes the stored client data entry that the read and save helpers share.
 */
package app.data.remote

import com.orhanobut.hawk.Hawk
import io.reactivex.functions.Action

internal object ClearAccessTokenAction : Action{
    override fun run() {
        Hawk.delete("extra_access_token")
    }
}
