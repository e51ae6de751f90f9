/*
 * Holds the own, Q&A and Q&A bubble counts; data must be assigned before it is read.
 */
package com.brinodex.dispetcherdriver.advert_board.service

class AdvertCounters {
    class Counters {
        var own: Long = 0
        var qa: Long = 0
        var qaBubble: Long = 0
    }
    
    lateinit var data: Counters;
}
