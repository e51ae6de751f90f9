/*
 * Builds string ids for map objects in two ways: from a place value (plus an optional tier), or
 * from a per-type counter that hands out the smallest unused number. Counter values are stored per
 * type in idsDictionary, and no method here removes any, so each type's ids come out as 0, 1, 2
 * and so on. getAllIdsForType rebuilds the strings for every number handed out to that type.
 */
package com.brinodex.dispetcherdriver.maps;

import java.util.HashMap;
import java.util.HashSet;

public class MapboxIdGenerator {

    public enum IdType{
        IMAGE,
        IMAGE_SELECTED,
        LAYER,
        SELECTED_LAYER,
        SOURCE,
        SOURCE_SELECTED,
        LINE_SOURCE,
        DASHED_LINE_SOURCE,
        LINE_LAYER,
        DASHED_LINE_LAYER,
    }

    /**
     * Holds, for each type, the numbers already handed out by requestNextIdForType. A type gets an
     * entry only after its first request.
     */
    private HashMap<IdType, HashSet<Integer>> idsDictionary = new HashMap<>();

    public String getStringMapboxId(IdType idType,
                                    String placeValue){
        return "my_marker_"+idType.toString()+"_"+placeValue;
    }

    public String getStringMapboxId(IdType idType,
                                    String placeValue,
                                    int tier){
        return "my_marker_"+idType.toString()+"_"+placeValue+"_"+tier;
    }

    /**
     * Uses a new number each call, so two calls for IMAGE give "IMAGE_0" and then "IMAGE_1".
     */
    public String getStringMapboxId(IdType idType){
        return idType.toString()+"_"+requestNextIdForType(idType);
    }

    public String getStringMapboxId(IdType idType, int id){
        return  idType.toString()+"_"+id;
    }

    /**
     * On the first request for a type, creates its set already holding 0 and returns 0. Later
     * requests take the mex of the set and record it, so the number is not given out again.
     */
    private int requestNextIdForType(IdType idType){
       int nextId;
       HashSet<Integer> ids = idsDictionary.get(idType);
       if (ids == null) {
           ids = new HashSet<>();
           idsDictionary.put(idType, ids);
           ids.add(0);
           nextId = 0;
       } else {
           nextId = mex(idsDictionary.get(idType));
           idsDictionary.get(idType).add(nextId);
       }
       return nextId;
    }

    /**
     * Returns null, not an empty array, for a type never requested. The order follows HashSet
     * iteration, not numeric order.
     */
    public String[] getAllIdsForType(IdType idType){
       HashSet<Integer> ids = idsDictionary.get(idType);
       if (ids == null){
           return null;
       }
       Integer[] objectIds = ids.toArray(new Integer[ids.size()]);
       String[] idsToReturn = new String[ids.size()];
       for (int index = 0; index < ids.size(); index++){
           idsToReturn[index] = getStringMapboxId(idType, objectIds[index]);
       }
       return idsToReturn;
    }

    // Smallest non-negative integer not contained in the set
    private int mex(HashSet<Integer> usedIds){
        int i;
        // The loop has an empty body and stops at the first missing value, so {0, 1, 3} gives 2.
        for (i = 0; usedIds.contains(i); i++);
        return i;
    }
}
