/*
 * Reads the stored client data entry and maps it back to ClientData; a null result makes the
 * Single from getClientData fail instead of emitting.
 */
package app.data.remote

import app.data.mapper.ClientDataMapper
import com.orhanobut.hawk.Hawk
import com.valravel.domain.model.ClientData
import java.util.concurrent.Callable

internal object ReadClientDataCallable : Callable<ClientData>{
    override fun call(): ClientData? {
        return ClientDataMapper.map( Hawk.get("extra_access_token"))
    }
}
