package com.brinodex.dispetcherdriver.TruckMaps.TruckMapsUtils;

import android.util.Log;

import com.mapbox.maps.CoordinateBounds;
import com.brinodex.dispetcherdriver.Places.PlaceType;
import com.brinodex.dispetcherdriver.TruckMaps.TruckMapsActivity;

import java.util.HashMap;

/**
 * Keeps, per place type, a queue of map-window requests so only a response that still fits the
 * current view gets decoded.
 */
public class WindowQueriesStructure implements OnZoomChangeListener{
    /**
     * id = base + queue position, where base = ordinal*1000, or 1 for ordinal 0. Example: ordinal
     * 2 with 4 queued gives 2004, type 2004/1000 = 2, position 2004 % 2000 = 4. Ordinal 0 with 3
     * queued gives 4, position 4 - 1 = 3. Positions stay below 999, so the type decodes right.
     */
    private final int ID_BASE = 1000;
    private boolean block;
    private TruckMapsActivity truckMapsActivity;

    /**
     * структура в которой содержаться все запросы пользователя на отображение места в окне, после смены окна
     * то есть к цепочке добавляется новый запрос и в случае если успеет прийти ответ то цепочка обнуляется и
     * отображаеться пришедший
     *
     * каждое значение PlaceType имеет свою цепочку
     */
    private HashMap<String, QueueArray<WindowQuery>> structure;

    /**
     * Bounds of the last query handed to decoding.
     */
    public CoordinateBounds latProcessedLatLngBounds;

    public WindowQueriesStructure(TruckMapsActivity truckMapsActivity) {
        this.truckMapsActivity = truckMapsActivity;
        this.structure = new HashMap<>();
        for (PlaceType pl : PlaceType.values())
            structure.put(pl.getTextRepresentation(), new QueueArray<>());
    }

    public void processResponseFromServer(int id) {
        if (!block) {
            PlaceType placeType = getPlaceTypeFromId(id);
            QueueArray<WindowQuery> placeTypeQueries = structure.get(placeType.getTextRepresentation());

            StringBuilder ids = new StringBuilder();
            ids.append("QUERIES ");
            for (int i = placeTypeQueries.first; i < placeTypeQueries.next; i++) {
                ids.append(placeTypeQueries.get(i).id).append(" ");
            }
            Log.e("WINDOW QUERY " + placeType.toString() + " ", ids.toString());

            int id2 = (getIdBase(placeType) != 1) ? id % getIdBase(placeType) : id - 1;

            if (!placeTypeQueries.empty() && id2 >= placeTypeQueries.first) {

                // Drops every older query so the answered one ends up at the front.
                for (int i = placeTypeQueries.first; i < id2; ++i) {
                    placeTypeQueries.dequeue();
                }

                // Read before the dequeue below removes it.
                this.latProcessedLatLngBounds = placeTypeQueries.front().coordinateBounds;
                new DecodePlacesTask(truckMapsActivity, placeType).execute(placeTypeQueries.dequeue().response);
                Log.e("WINDOW_QUERY " + (id2 + getIdBase(placeType)), "PROCESSED");

            }
        }
    }

    /**
     * Stores the response only if not blocked, the query is still queued, its bounds overlap the
     * visible window and it started under 100 ms before the newest query. Returns whether it was
     * stored.
     */
    public boolean setQueryResponse(int id, String response) {
        if (!block) {

            PlaceType placeType = getPlaceTypeFromId(id);

            QueueArray<WindowQuery> placeTypeQueries = structure.get(placeType.getTextRepresentation());

            int id2 = (getIdBase(placeType) != 1) ? id % getIdBase(placeType) : id - 1;

            Log.e("ID + FIRST", String.valueOf(id2) + String.valueOf(placeTypeQueries.first));

            if (!placeTypeQueries.empty() && id2 >= placeTypeQueries.first && id2 < placeTypeQueries.size()
                    && isVisibleUpdate(placeTypeQueries.get(id2).coordinateBounds)
                    && ((placeTypeQueries.get(placeTypeQueries.size() - 1).startTimesTamp - placeTypeQueries.get(id2).startTimesTamp) < 100)) {
                placeTypeQueries.get(id2).setResponse(response);
                return true;
            }
        }
        return false;
    }

    private PlaceType getPlaceTypeFromId(int id) {
        return PlaceType.values()[id / ID_BASE];
    }
    private int getIdBase(PlaceType placeType) {
        return placeType.ordinal() == 0 ? 1 : (placeType.ordinal())*ID_BASE;
    }
    private int generateId(PlaceType placeType) {
        QueueArray<WindowQuery> placeTypeQueries = structure.get(placeType.getTextRepresentation());
        // Positions restart before they would reach the next type's ids.
        if (placeTypeQueries.size() == ID_BASE - 1)
            placeTypeQueries.clear();
        return getIdBase(placeType) + placeTypeQueries.size();
    }

    /**
     * When blocked, nothing is queued and -1 is returned.
     */
    public int addQuery(PlaceType placeType, double zoom, CoordinateBounds coordinateBounds) {
        if (!block) {
            int id= generateId(placeType);
            structure.get(placeType.getTextRepresentation()).enqueue(new WindowQuery(id, placeType, zoom, coordinateBounds, System.currentTimeMillis()));
            return id;
        }
        return -1;
    }

    @Override
    public void onZoomChange(double zoom, PlaceType currentPlaceType) {
        QueueArray<WindowQuery> windowQueries = structure.get(currentPlaceType.getTextRepresentation());
        // A zoom more than 0.2 from the oldest pending query drops the whole queue, and positions
        // restart at 0.
        if (!windowQueries.empty() && Math.abs(windowQueries.front().zoom - zoom) > 0.2) {
            windowQueries.clear();
        }
    }

    /**
     * метод для установления обновлений результатов запроса
     *
     * в случае если границы результатов и окна не пересекаются, то
     * запрос не выполнился
     * @param things - координаты которые были переданы с запросом которые нужно сравнить с окном видимости
     * @return - следует ли обработать результат запроса?
     */
    private boolean isVisibleUpdate(CoordinateBounds things) {
        CoordinateBounds window = truckMapsActivity.getMapUI().getCoordinateBoundsWithZoom().getBounds();

        // Disjoint only if one box lies wholly east, west, north or south of the other; touching
        // edges count as visible.
        if (things.east() < window.west() || window.east() < things.west()
                || things.north() < window.south() || window.north() < things.south()) {
            return false;
        }
        return true;
    }

    /**
     * null when nothing is queued, otherwise the newest query.
     */
    public WindowQuery getLastWindowQueryByType(PlaceType placeType) {
        if(structure.get(placeType.getTextRepresentation()).empty())
            return null;

        return structure.get(placeType.getTextRepresentation()).back();
    }

    /**
     * во время отрисовки меток нужно ставить блок на установку ответа
     * */
    public void setBlock(boolean block) {
        // Gates addQuery, setQueryResponse and processResponseFromServer; onZoomChange ignores it.
        this.block = block;
    }
    public boolean isBlock() {
        return block;
    }
}
