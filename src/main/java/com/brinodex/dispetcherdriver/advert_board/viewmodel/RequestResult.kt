/*
 * A request outcome: success, or an error with an optional code.
 */
package com.brinodex.dispetcherdriver.advert_board.viewmodel

sealed class RequestResult{
    object Success: RequestResult()
    class Error(val errorCode:Int? = null): RequestResult()
}
