/*
 * Converts client data back to its response form before storing it, matching what the refresh path
 * stores and the reader maps back.
 */
package app.data.remote

import app.data.mapper.ClientDataMapper
import com.orhanobut.hawk.Hawk
import com.valravel.domain.model.ClientData
import io.reactivex.functions.Action

internal class SaveClientDataAction(private val clientData: ClientData) : Action {

    override fun run() {
        Hawk.put("extra_access_token", ClientDataMapper.toResponse(clientData))
    }

}
