/*
 * Stores the raw data of a token response under the shared client data key, replacing any previous
 * entry.
 */
package app.data.remote

import com.orhanobut.hawk.Hawk
import com.valravel.data.api.response.ClientDataResponse
import com.valravel.data.api.response.ServerResponse

internal object SaveClientDataConsumer{
    fun storeClientData(response : ServerResponse<ClientDataResponse>){
        Hawk.put("extra_access_token", response.data)
    }
}
