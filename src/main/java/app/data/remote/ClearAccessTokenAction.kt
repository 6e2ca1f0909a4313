package app.data.remote

import app.session.SessionStorage
import io.reactivex.functions.Action

internal object ClearAccessTokenAction : Action{
    override fun run() {
        // Shares its key with the read path and both write paths here.
        SessionStorage.remove("extra_access_token")
    }
}
