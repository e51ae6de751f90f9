// Stand-in for the app's backend (which can't be had): EULA, quick registration and documents.
package backend;

import static backend.BackendServer.obj;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;
import backend.BackendState.Document;
import backend.BackendState.Driver;
import backend.BackendState.Transport;

import java.util.List;
import java.util.Map;

/**
 * The agreement texts and their acceptance, the quick ("fast") registration of a name and a
 * first transport, and the document uploads that clear the driver's leftLoadDocuments bits.
 */
class RegistrationHandlers {
    /** The leftLoadDocuments bits each document type stands for, in upload order. */
    private static final Map<String, int[]> DOCUMENT_BITS = Map.of(
            "driverLicense", new int[]{0},
            "passport", new int[]{1, 2, 3, 5, 6},
            "photo", new int[]{4},
            "passportTrailer", new int[]{7, 8});

    static void register(BackendServer s) {
        s.route("getAgreementTexts", false, RegistrationHandlers::getAgreementTexts);
        s.route("toggleEULA", true, RegistrationHandlers::toggleEula);
        s.route("registerFastTransport", true, RegistrationHandlers::registerFastTransport);
        s.route("registerFastTransportEdit", true, RegistrationHandlers::registerFastTransportEdit);
        s.route("registerFastGetData", true, RegistrationHandlers::registerFastGetData);
        s.route("editDocument", true, RegistrationHandlers::editDocument);
        s.route("getLeftLoadDocuments", true, RegistrationHandlers::getLeftLoadDocuments);
    }

    /** The agreement HTML in the asked language, else in English. */
    static Object getAgreementTexts(Call c) {
        Map<String, String> texts = c.state.config.agreements;
        return texts.getOrDefault(String.valueOf(c.str("language")), texts.get("en"));
    }

    static Object toggleEula(Call c) {
        c.driver.isEulaAccepted = true;
        return obj("isEulaAccepted", true);
    }

    /** Saves the name and the first transport; registration moves from step 1 to 2. */
    static Object registerFastTransport(Call c) {
        Driver d = c.driver;
        fill(c, d, d.transports.isEmpty() ? c.state.addTransport(d) : d.transports.get(0));
        d.registerStep = Math.max(d.registerStep, 2);
        return obj();
    }

    static Object registerFastTransportEdit(Call c) {
        if (c.driver.transports.isEmpty()) throw new ApiError(404, BackendServer.NOT_FOUND, "no transport to edit");
        fill(c, c.driver, c.driver.transports.get(0));
        return obj();
    }

    private static void fill(Call c, Driver d, Transport t) {
        String name = c.need("name");
        String type = c.need("transportType");
        Double capacity = c.num("capacity");
        List<String> loadingTypes = c.strings("loadingTypes");
        if (capacity == null || loadingTypes.isEmpty())
            throw new ApiError(400, BackendServer.BAD_REQUEST, "capacity and loadingTypes are required");
        d.name = name;
        t.transportType = type;
        t.capacity = capacity;
        t.loadingTypes = loadingTypes;
    }

    static Object registerFastGetData(Call c) {
        Driver d = c.driver;
        if (d.transports.isEmpty()) throw new ApiError(404, BackendServer.NOT_FOUND, "no quick registration data yet");
        Transport t = d.transports.get(0);
        return obj("name", d.name, "loadingTypes", t.loadingTypes, "capacity", t.capacity, "transportType", t.transportType);
    }

    /**
     * Attaches an uploaded photo as a document. A new document clears the lowest bit of its type
     * still set; a known filename (a retake) only replaces that document's photo.
     */
    static Object editDocument(Call c) {
        Driver d = c.driver;
        String token = c.need("token");
        String type = c.need("type");
        int[] bits = DOCUMENT_BITS.get(type);
        if (bits == null) throw new ApiError(400, BackendServer.BAD_REQUEST, "unknown document type " + type);
        if (!c.state.photos.containsKey(token)) throw new ApiError(404, BackendServer.NOT_FOUND, "no uploaded photo " + token);
        String filename = c.str("filename");
        for (Document doc : d.documents) {
            if (doc.filename.equals(filename)) {
                doc.token = token;
                return obj("filename", filename);
            }
        }
        Document doc = new Document();
        doc.filename = type + "_" + d.id + "_" + (d.documents.size() + 1) + ".jpg";
        doc.type = type;
        doc.token = token;
        d.documents.add(doc);
        for (int bit : bits) {
            if ((d.leftLoadDocuments & (1L << bit)) != 0) {
                d.leftLoadDocuments &= ~(1L << bit);
                break;
            }
        }
        return obj("filename", doc.filename);
    }

    static Object getLeftLoadDocuments(Call c) {
        return obj("leftLoadDocuments", c.driver.leftLoadDocuments);
    }
}
