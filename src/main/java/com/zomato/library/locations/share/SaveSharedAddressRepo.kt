package com.zomato.library.locations.share

class SaveSharedAddressRepo(private val fetcher: SaveSharedAddressDataFetcher) {
    suspend fun fetchFields(hash: String): SaveSharedAddressFieldResponse = fetcher.fetchFields(hash)

    suspend fun saveAddress(hash: String, fields: Map<String, String>, checkboxes: Map<String, Boolean>): SaveSharedAddressFieldResponse =
        fetcher.saveAddress(SaveSharedAddressRequest(hash, fields, checkboxes))
}

/** The one repository the save sheet uses, made on its first start. */
object SaveSharedAddressRepoProvider {
    var repository: SaveSharedAddressRepo? = null
}
