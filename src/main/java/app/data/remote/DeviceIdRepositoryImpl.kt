/*
 * Keeps a device id in Hawk and a sent flag in SharedPreferences. logout registers the stored id
 * with the server and sets the flag true once the call completes. clearCache removes the id and
 * sets the flag false, and isLoggedIn reads the flag, which is false if it was never written.
 * Without a stored id, both logout and clearCache complete at once, and a failed call leaves the
 * flag unchanged.
 */
package app.data.remote

import android.content.SharedPreferences
import app.api.SessionStore
import com.orhanobut.hawk.Hawk
import com.valravel.data.api.request.TokenRequest
import com.valravel.data.api.service.ApiService
import io.reactivex.Completable

/**
 * The implementation of [SessionStore].
 */
class DeviceIdRepositoryImpl(
    private val api: ApiService,
    private val prefs: SharedPreferences
) : SessionStore {

    fun getDeviceId(): String? = Hawk.get(ID_KEY)

    fun setDeviceIdSent(sent: Boolean) {
        prefs.edit().putBoolean(SENT_KEY_BOOL, sent).apply()
    }

    companion object Defaults {
        private const val ID_KEY = "extra_device_id"

        private const val SENT_KEY_BOOL = "extra_device_id_sent"
    }

    /** @see SessionStore.setToken */
    override fun setToken(token: String?) {
        // The token is stored under the key that getDeviceId reads, so this value is what logout
        // and clearCache send.
        Hawk.put(ID_KEY, token)
    }

    /** @see SessionStore.isLoggedIn */
    override fun isLoggedIn(): Boolean = prefs.getBoolean(SENT_KEY_BOOL, false)

    /** @see SessionStore.logout */
    override fun logout(): Completable = getDeviceId()?.let { id ->
        api.sendDeviceId(TokenRequest(token = id))
            .doOnComplete { setDeviceIdSent(true) }
    } ?: Completable.complete()

    /** @see SessionStore.clearCache */
    override fun clearCache(): Completable = getDeviceId()?.let { id ->
        api.removeDeviceId(TokenRequest(token = id))
            .doOnComplete { setDeviceIdSent(false) }
    } ?: Completable.complete()
}
