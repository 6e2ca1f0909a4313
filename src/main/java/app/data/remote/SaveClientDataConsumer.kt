package app.data.remote

import app.session.SessionStorage
import com.valravel.data.api.response.ClientDataResponse
import com.valravel.data.api.response.ServerResponse

internal object SaveClientDataConsumer{
    fun storeClientData(response : ServerResponse<ClientDataResponse>){
        // Stores the unmapped response data, the same type SaveClientDataAction writes.
        SessionStorage.put("extra_access_token", response.data)
    }
}
