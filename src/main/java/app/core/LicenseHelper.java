/*
 * Reuses one object shape for unrelated jobs, selected by the constructor called. It fetches DRM
 * licenses and provisioning data by sending through a source factory and following redirects. It
 * acts as a cache editor that commits or aborts under the cache lock, and unregisters a location
 * callback. It caches a preference-backed URL, stages key-value metadata for one queued persist
 * task, and reports lifecycle phases over a channel. It also widens a bounding box by transformed
 * points, or keeps a sorted node set with optional depth checks. Methods cast the shared fields to
 * the types their kind stores, so each method should only be called on the kind built for it.
 */
package app.core;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Parcel;
import android.security.keystore.KeyGenParameterSpec;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.J1_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import auth.CredentialSource;
import checks.NullChecks;
import codecs.TextMessageCodec;
import collection.SimpleMap;
import disk.CacheEntry;
import disk.DiskCache;
import engine.Messenger;
import entries.CacheRecord;
import io.flutter.plugin.editing.i_2;
import keys.KeyValueStore;
import kotlin.Lazy;
import lifecycle.LifecyclePhase;
import location.BooleanResultBinder;
import location.CallbackRegistration;
import location.CallbackWrapper;
import location.ClientOptions;
import location.LocationApi;
import location.LocationClient;
import location.LocationService;
import location.Parcels;
import location.StatusBinder;
import location.UpdateRegistration;
import location.defaults.DefaultOptions;
import media.check.Checks;
import media.constants.SchemeIds;
import media.drm.DrmCallbackException;
import media.drm.LicenseRequest;
import media.drm.ProvisioningRequest;
import media.source.BadResponseCodeException;
import media.source.CountingSource;
import media.source.HttpSourceFactory;
import media.source.RequestSpec;
import media.source.Source;
import media.source.SourceFactory;
import media.source.SourceInputStream;
import media.source.SpecBuilder;
import media.util.MediaUtil;
import metadata.MetadataStore;
import nodes.MapFactory;
import nodes.SortedNodeSet;
import nodes.Texts;
import nodes.TreeNode;
import okdisk.EntryCache;
import player.constants.PlayerSchemeIds;
import player.drm.PlayerDrmException;
import player.drm.PlayerLicenseRequest;
import player.drm.PlayerProvisioningRequest;
import player.source.PlayerBadResponseException;
import player.source.PlayerCountingSource;
import player.source.PlayerRequestSpec;
import player.source.PlayerSource;
import player.source.PlayerSourceFactory;
import player.util.PlayerUtil;
import prefs.PrefsSource;
import queue.AsyncQueue;
import remote.api.ClientCall;
import remote.api.ListenerSlot;
import remote.api.SlotKey;
import remote.binder.BinderProxy;
import remote.client.ApiClient;
import remote.common.ApiFeature;
import runtime.MessageChannel;
import sinks.DataSink;
import sinks.DiscardSink;
import store.DatabaseId;
import store.StoreConfig;
import tasks.ResultSource;
import work.IndexedTask;
import workers.WorkerSet;

/** Multi-purpose holder; {@code kind} selects which role the generic fields play. */
public final class LicenseHelper implements ClientCall {
    /**
     * toString, release, commit and getOrCreate branch on this; other methods assume the caller
     * built the matching kind.
     */
    public int kind;
    /**
     * Per kind, this means: default URL forced (2, 4), edit finished (cache editors), remote
     * unregistration (5), URL already loaded (6), large store (7), key store loaded (10), window
     * focus (11), affine matrix (12), or depth checking (1).
     */
    public boolean initialized;
    /**
     * Holds a source factory, cache entry, lifecycle phase, preference key, matrix, options, or
     * the marked key-value reference, depending on kind.
     */
    public Object owner;
    /**
     * Holds the default license URL, written flags, listener slot, last reported phase, cached
     * URL, bounds, pending task slot, or comparator, depending on kind.
     */
    public Object state;
    /**
     * Holds a header map, disk cache, node set, key store, channel, preferences or metadata store,
     * depending on kind.
     */
    public Object store;

    /**
     * Kind 1 with depth checking off: nodes are kept in a SortedNodeSet ordered by the comparator
     * held in state, and the depth map is built only when first used.
     */
    public LicenseHelper() {
        kind = 1;
        initialized = false;
        owner = CommonUtils.lazyValue(MapFactory.INSTANCE);
        this.state = new MultiComparator(1);
        Comparator comparator = (Comparator) this.state;
        NullChecks.checkParameter("comparator", comparator);
        store = new SortedNodeSet(comparator);
    }

    /**
     * Opens a counting wrapper around a fresh source and returns the whole response body. Each
     * redirect rebuilds the spec with only the URI changed and reopens the stream. Any exception,
     * checked or unchecked, leaves wrapped in DrmCallbackException with the original as cause.
     */
    public static byte[] postWithRedirects(SourceFactory factory, String url, byte[] body, Map headers)
            throws DrmCallbackException {
        Source source = factory.createSource();
        CountingSource countingSource = new CountingSource(source);
        Collections.emptyMap();
        Uri uri = Uri.parse(url);
        Checks.checkStateNotNull(uri, "The uri must be set.");
        RequestSpec spec = new RequestSpec(uri, 0L, 2, body, headers, 0L, -1L, null, 1, null);
        int redirectCount = 0;
        try {
            // Follows up to five 307/308 redirects via the Location header.
            while (true) {
                SourceInputStream stream = new SourceInputStream(countingSource, spec);
                try {
                    return StreamUtils.toByteArray(stream);
                } catch (BadResponseCodeException exception) {
                    int code = exception.responseCode;
                    String redirectUrl = null;
                    // redirectCount runs 0 to 4 across the first five redirects; on a sixth 307 it
                    // is 5, so redirectUrl stays null and the exception is rethrown.
                    if ((code == 307 || code == 308) && redirectCount < 5) {
                        Map headerFields = exception.headerFields;
                        if (headerFields != null) {
                            List list = (List) headerFields.get("Location");
                            if (list != null && !list.isEmpty()) {
                                redirectUrl = (String) list.get(0);
                            }
                        }
                    }
                    // A different code, a spent redirect budget, or a missing or empty Location
                    // list all rethrow the original exception, and the outer catch wraps it.
                    if (redirectUrl == null) {
                        throw exception;
                    }
                    redirectCount++;
                    long uriPositionOffset = spec.uriPositionOffset;
                    int httpMethod = spec.httpMethod;
                    byte[] httpBody = spec.httpBody;
                    Map httpRequestHeaders = spec.httpRequestHeaders;
                    long position = spec.position;
                    long length = spec.length;
                    String key = spec.key;
                    int flags = spec.flags;
                    Object customData = spec.customData;
                    // Every other field is copied from the old spec, so the body, headers and
                    // method carry over to the redirect target.
                    Uri redirectUri = Uri.parse(redirectUrl);
                    Checks.checkStateNotNull(redirectUri, "The uri must be set.");
                    spec = new RequestSpec(redirectUri, uriPositionOffset, httpMethod, httpBody, httpRequestHeaders,
                            position, length, key, flags, customData);
                } finally {
                    // The finally closes the stream on success, on a redirect and on a rethrow
                    // alike.
                    MediaUtil.closeQuietly(stream);
                }
            }
        } catch (Exception e) {
            countingSource.lastOpenedUri.getClass();
            countingSource.upstream.getResponseHeaders();
            throw new DrmCallbackException(e);
        }
    }

    /**
     * Player-type twin of postWithRedirects with the same redirect rules. It reads the body itself
     * in 4096-byte chunks and derives each redirected spec with buildUpon, replacing only the URI.
     * Failures are wrapped in PlayerDrmException.
     */
    public static byte[] postWithRedirectsL(PlayerSourceFactory factory, String url, byte[] body, Map headers)
            throws PlayerDrmException {
        PlayerSource source = factory.createSource();
        PlayerCountingSource countingSource = new PlayerCountingSource(source);
        Collections.emptyMap();
        Uri uri = Uri.parse(url);
        // This check sits before the try, so a null URI escapes as a plain IllegalStateException
        // rather than a PlayerDrmException.
        if (uri == null) {
            throw new IllegalStateException("The uri must be set.");
        }
        PlayerRequestSpec spec = new PlayerRequestSpec(uri, 0L, 2, body, headers, 0L, -1L, null, 1, null);
        int redirectCount = 0;
        try {
            // Follows up to five 307/308 redirects via the Location header.
            while (true) {
                SourceInputStream stream = new SourceInputStream(countingSource, spec);
                try {
                    int sdkInt = PlayerUtil.sdkInt;
                    byte[] buffer = new byte[4096];
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    // Chunks are appended until read returns -1; returning from here still runs
                    // the finally close.
                    while (true) {
                        int read = stream.read(buffer);
                        if (read == -1) {
                            return output.toByteArray();
                        }
                        output.write(buffer, 0, read);
                    }
                } catch (PlayerBadResponseException exception) {
                    int code = exception.responseCode;
                    String redirectUrl = null;
                    if ((code == 307 || code == 308) && redirectCount < 5) {
                        Map headerFields = exception.headerFields;
                        if (headerFields != null) {
                            List list = (List) headerFields.get("Location");
                            if (list != null && !list.isEmpty()) {
                                redirectUrl = (String) list.get(0);
                            }
                        }
                    }
                    if (redirectUrl == null) {
                        throw exception;
                    }
                    redirectCount++;
                    SpecBuilder builder = spec.buildUpon();
                    builder.uri = Uri.parse(redirectUrl);
                    spec = builder.build();
                } finally {
                    PlayerUtil.closeQuietly(stream);
                }
            }
        } catch (Exception e) {
            countingSource.lastOpenedUri.getClass();
            countingSource.upstream.getResponseHeaders();
            throw new PlayerDrmException(e);
        }
    }

    /**
     * Kind 5: removes the registered listener. The slot is read and cleared under this object's
     * lock, so a repeated call finds no key and reports false. The callback wrapper is then taken
     * out of the client's map under that map's lock. When initialized is set, the location service
     * is asked to drop the callback; otherwise true is reported at once.
     */
    @Override
    public final void requestLocationUpdates(ApiClient client, Object result) {
        LocationClient locationClient = (LocationClient) client;
        ResultSource resultSource = (ResultSource) result;
        SlotKey key;
        boolean unregisterRemotely;
        ApiFeature feature;
        // Uses the same lock as getListenerSlot, so two concurrent calls cannot both obtain the
        // key.
        synchronized (this) {
            key = ((ListenerSlot) this.state).listenerKey;
            unregisterRemotely = initialized;
            ListenerSlot slot = (ListenerSlot) this.state;
            feature = null;
            slot.listener = null;
            slot.listenerKey = null;
        }
        // Nothing registered, so false is reported without touching the client.
        if (key == null) {
            resultSource.setResult(Boolean.FALSE);
            return;
        }
        ((DefaultOptions) (ClientOptions) owner).getClass();
        SimpleMap callbacks;
        callbacks = locationClient.callbacks;
        synchronized (callbacks) {
            CallbackWrapper wrapper = (CallbackWrapper) locationClient.callbacks.remove(key);
            // The client no longer knows this key, so there is nothing to remove remotely.
            if (wrapper == null) {
                resultSource.setResult(Boolean.FALSE);
            } else {
                // Clears the wrapper's own slot so the removed wrapper stops pointing at the
                // listener.
                ListenerSlot wrapperSlot = wrapper.registration.getListenerSlot();
                wrapperSlot.listener = null;
                wrapperSlot.listenerKey = null;
                removal: {
                    if (unregisterRemotely) {
                        // Searches the advertised features by name; a null feature list goes
                        // straight to the older removal call below.
                        ApiFeature[] features = locationClient.getAvailableFeatures();
                        if (features != null) {
                            for (int i = 0; i < features.length; i++) {
                                ApiFeature candidate = features[i];
                                if ("location_updates_with_callback".equals(candidate.name)) {
                                    feature = candidate;
                                    break;
                                }
                            }
                            // Newer services remove the callback by its identity tag.
                            if (feature != null && feature.getVersion() >= 1L) {
                                BinderProxy service = (LocationService) locationClient.getService();
                                int identityHashCode = System.identityHashCode(wrapper);
                                // The prefix ILocationCallback@ is 18 characters, so the capacity
                                // fits the tag exactly; an identity hash of 12345 gives
                                // ILocationCallback@12345, capacity 23.
                                int capacity = String.valueOf(identityHashCode).length() + 18;
                                String tag = new StringBuilder(capacity).append("ILocationCallback@")
                                        .append(identityHashCode).toString();
                                CallbackRegistration registration = new CallbackRegistration(2, null, wrapper, null,
                                        tag);
                                Boolean value = Boolean.TRUE;
                                // resultSource and TRUE go to the binder for the service's answer;
                                // the labelled break then skips the older removal path.
                                BooleanResultBinder binder = new BooleanResultBinder(resultSource, value);
                                Parcel parcel = service.obtainParcel();
                                Parcels.writeParcelable(parcel, registration);
                                parcel.writeStrongBinder(binder);
                                service.transact(parcel, 89);
                                break removal;
                            }
                        }
                        // This path is used when the feature is missing or older than version 1;
                        // the status binder carries resultSource for the service's reply.
                        BinderProxy service = (LocationService) locationClient.getService();
                        StatusBinder statusBinder = new StatusBinder(resultSource);
                        UpdateRegistration update = new UpdateRegistration(2, null, null, wrapper, null, statusBinder,
                                null);
                        Parcel parcel = service.obtainParcel();
                        Parcels.writeParcelable(parcel, update);
                        service.transact(parcel, 59);
                    } else {
                        // The callback is already out of the local map, so success is reported
                        // without a service call.
                        resultSource.setResult(Boolean.TRUE);
                    }
                }
            }
        }
    }

    /**
     * Kind 10: returns the AES key stored under the fixed alias, or generates one in
     * AndroidKeyStore for GCM with no padding. Purpose 3 combines the encrypt (1) and decrypt (2)
     * flags. When store is null, the lookup is skipped and a key is generated.
     */
    public final SecretKey getOrCreateSecretKey() throws InvalidAlgorithmParameterException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException {
        KeyStore keyStore = (KeyStore) this.store;
        if (keyStore != null && keyStore.containsAlias("fldsjfodasjifudslfjdsaofshaufihadsf")) {
            return ((KeyStore.SecretKeyEntry) ((KeyStore) this.store).getEntry("fldsjfodasjifudslfjdsaofshaufihadsf", null))
                    .getSecretKey();
        }
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        keyGenerator.init(new KeyGenParameterSpec.Builder("fldsjfodasjifudslfjdsaofshaufihadsf", 3).setBlockModes("GCM")
                .setEncryptionPaddings("NoPadding").build());
        return keyGenerator.generateKey();
    }

    /**
     * Aborts the edit. Kind 3 passes false to DiskCache.completeEdit. Other kinds work under the
     * EntryCache lock: they refuse an editor already marked done, then mark it done.
     */
    public final void release() throws IOException {
        switch (kind) {
            case 3:
                DiskCache.completeEdit((DiskCache) this.store, this, false);
                return;
            default:
                {
                    EntryCache cache;
                    EntryCache entryCache = cache = (EntryCache) this.store;
                    synchronized (cache) {
                        // Throws once this editor has been committed or released, so each editor
                        // finishes at most once.
                        if (!!initialized) {
                            throw new IllegalStateException("Check failed.".toString());
                        }
                        ((CacheRecord) owner).getClass();
                        if (NullChecks.areEqual(null, this)) {
                            entryCache.completeEdit(this, false);
                        }
                        initialized = true;
                    }
                    return;
                }
        }
    }

    /**
     * Adds an attached node to the set. With depth checking on, the node's depth is recorded on
     * first add and must match on later adds; for example, a node recorded at depth 2 and re-added
     * at depth 3 throws.
     */
    public final void addNode(TreeNode node) {
        NullChecks.checkParameter("node", node);
        if (!node.isAttached()) {
            throw new IllegalStateException("Check failed.".toString());
        }
        if (initialized) {
            Integer depth = (Integer) ((Map) ((Lazy) owner).getValue()).get(node);
            if (depth == null) {
                ((Map) ((Lazy) owner).getValue()).put(node, node.depth);
            } else {
                int currentDepth = node.depth;
                if (depth.intValue() != currentDepth) {
                    throw new IllegalStateException("Check failed.".toString());
                }
            }
        }
        ((SortedNodeSet) store).add(node);
    }

    /**
     * Publishes the edit. Kind 3 passes true to DiskCache.completeEdit and marks the editor done.
     * Other kinds take the same locked, finish-once path as release.
     */
    public final void commit() throws IOException {
        switch (kind) {
            case 3:
                DiskCache.completeEdit((DiskCache) this.store, this, true);
                initialized = true;
                return;
            default:
                {
                    EntryCache cache;
                    EntryCache entryCache = cache = (EntryCache) this.store;
                    synchronized (cache) {
                        if (!!initialized) {
                            throw new IllegalStateException("Check failed.".toString());
                        }
                        ((CacheRecord) owner).getClass();
                        if (NullChecks.areEqual(null, this)) {
                            entryCache.completeEdit(this, true);
                        }
                        initialized = true;
                    }
                    return;
                }
        }
    }

    /**
     * The getClass calls act only as null checks on owner and store.
     */
    public final void checkAndNotify() {
        ((CacheRecord) owner).getClass();
        if (NullChecks.areEqual(null, this)) {
            ((EntryCache) store).getClass();
            ((CacheRecord) owner).getClass();
        }
    }

    /**
     * Uses the request's URL unless the default is forced or the request has none. The chosen URL
     * is then sent with the request data and a Content-Type picked by scheme: PlayReady gets
     * text/xml plus a SOAPAction, ClearKey gets application/json, and any other UUID gets
     * application/octet-stream. With no URL from either place, it throws DrmCallbackException
     * wrapping No license URL.
     */
    public final byte[] requestLicense(UUID uuid, LicenseRequest request) throws DrmCallbackException {
        String url = request.licenseServerUrl;
        if (initialized || TextUtils.isEmpty(url)) {
            url = (String) state;
        }
        if (!TextUtils.isEmpty(url)) {
            HashMap map = new HashMap<>();
            UUID playReadyUuid = SchemeIds.PLAYREADY_UUID;
            map.put("Content-Type",
                    playReadyUuid.equals(uuid) ? "text/xml"
                    : SchemeIds.CLEARKEY_UUID.equals(uuid) ? "application/json" : "application/octet-stream");
            if (playReadyUuid.equals(uuid)) {
                map.put("SOAPAction", "http://schemas.microsoft.com/DRM/2007/03/protocols/AcquireLicense");
            }
            // Extra headers from getOrCreate are merged after the defaults under the map's lock,
            // so an added Content-Type replaces the chosen one.
            synchronized ((Map) this.store) {
                map.putAll((Map) this.store);
            }
            return postWithRedirects((SourceFactory) owner, url, request.data, map);
        }
        Map map = Collections.emptyMap();
        Uri uri = Uri.EMPTY;
        Checks.checkStateNotNull(uri, "The uri must be set.");
        new RequestSpec(uri, 0L, 1, null, map, 0L, -1L, null, 0, null);
        IllegalStateException exception = new IllegalStateException("No license URL");
        throw new DrmCallbackException(exception);
    }

    /**
     * Player-type twin of requestLicense with the same URL choice, headers and No license URL
     * failure, sending through postWithRedirectsL.
     */
    public final byte[] requestLicenseL(UUID uuid, PlayerLicenseRequest request) throws PlayerDrmException {
        String url = request.licenseServerUrl;
        if (initialized || TextUtils.isEmpty(url)) {
            url = (String) state;
        }
        if (!TextUtils.isEmpty(url)) {
            HashMap map = new HashMap<>();
            UUID playReadyUuid = PlayerSchemeIds.PLAYREADY_UUID;
            map.put("Content-Type",
                    playReadyUuid.equals(uuid) ? "text/xml"
                    : PlayerSchemeIds.CLEARKEY_UUID.equals(uuid) ? "application/json" : "application/octet-stream");
            if (playReadyUuid.equals(uuid)) {
                map.put("SOAPAction", "http://schemas.microsoft.com/DRM/2007/03/protocols/AcquireLicense");
            }
            synchronized ((Map) this.store) {
                map.putAll((Map) this.store);
            }
            return postWithRedirectsL((PlayerSourceFactory) owner, url, request.data, map);
        }
        Map map = Collections.emptyMap();
        Uri uri = Uri.EMPTY;
        if (uri != null) {
            new PlayerRequestSpec(uri, 0L, 1, null, map, 0L, -1L, null, 0, null);
            IllegalStateException exception = new IllegalStateException("No license URL");
            throw new PlayerDrmException(exception);
        }
        throw new IllegalStateException("The uri must be set.");
    }

    /**
     * Decodes the request data as UTF-8 and appends it to the default URL as a signedRequest
     * parameter, then sends with no body and no extra headers.
     */
    public final byte[] provision(ProvisioningRequest request) throws DrmCallbackException {
        String url = request.defaultUrl + "&signedRequest=" + MediaUtil.fromUtf8Bytes(request.data);
        return postWithRedirects((SourceFactory) owner, url, null, Collections.emptyMap());
    }

    public final byte[] provisionL(PlayerProvisioningRequest request) throws PlayerDrmException {
        String url = request.defaultUrl + "&signedRequest=" + PlayerUtil.fromUtf8Bytes(request.data);
        return postWithRedirectsL((PlayerSourceFactory) owner, url, null, Collections.emptyMap());
    }

    /**
     * Kind 3: under the cache lock, checks that this is still the entry's current editor. If the
     * entry has never been readable, value 0 is marked written. Returns the entry's first file,
     * recreating the cache directory if it is missing.
     */
    public final File getFile() {
        File file;
        synchronized ((DiskCache) store) {
            Object entry = owner;
            // An editor that is no longer the entry's current one may not touch its files.
            if (((CacheEntry) entry).currentEditor != this) {
                throw new IllegalStateException();
            }
            // The written flags exist only for entries that were not readable when the editor was
            // built, matching the constructor.
            if (!((CacheEntry) entry).readable) {
                ((boolean[]) state)[0] = true;
            }
            file = ((CacheEntry) entry).files[0];
            // The directory is recreated here so the caller can write the returned file even if
            // the directory was removed.
            if (!((DiskCache) store).directory.exists()) {
                ((DiskCache) store).directory.mkdirs();
            }
        }
        return file;
    }

    /**
     * Kind 7: copies the current entries under the store's lock into an unmodifiable map, so later
     * writes do not show through the snapshot.
     */
    public final Map snapshotMap() {
        KeyValueStore reference;
        KeyValueStore keys = reference = (KeyValueStore) ((AtomicMarkableReference) owner).getReference();
        Map map;
        synchronized (reference) {
            map = Collections.unmodifiableMap(new HashMap<>(keys.entries));
        }
        return map;
    }

    /**
     * Kind 12: maps (x, y) through a 4x4 matrix held as 16 values in column order, then widens the
     * bounds array laid out as min x, max x, min y, max y. A non-affine matrix divides by w =
     * m[3]x + m[7]y + m[15]. With the identity matrix, w is 1 and the point (2, 5) stays (2, 5).
     */
    public final void updateBounds(double x, double y) {
        boolean isAffine = initialized;
        double scale = 1.0;
        if (!isAffine) {
            Object matrix = owner;
            double wx = ((double[]) matrix)[3] * x;
            scale = 1.0 / (((double[]) matrix)[7] * y + wx + ((double[]) matrix)[15]);
        }
        Object matrix = owner;
        double xx = ((double[]) matrix)[0] * x;
        double transformedX = (((double[]) matrix)[4] * y + xx + ((double[]) matrix)[12]) * scale;
        double yx = ((double[]) matrix)[1] * x;
        double transformedY = (((double[]) matrix)[5] * y + yx + ((double[]) matrix)[13]) * scale;
        Object bounds = this.state;
        if (transformedX < ((double[]) bounds)[0]) {
            ((double[]) bounds)[0] = transformedX;
        } else if (transformedX > ((double[]) bounds)[1]) {
            ((double[]) bounds)[1] = transformedX;
        }
        if (transformedY < ((double[]) bounds)[2]) {
            ((double[]) bounds)[2] = transformedY;
        } else if (transformedY > ((double[]) bounds)[3]) {
            ((double[]) bounds)[3] = transformedY;
        }
    }

    /**
     * Under the EntryCache lock, refuses an editor already marked done, then returns a new
     * DiscardSink.
     */
    public final DataSink createEntry(int index) {
        DiscardSink sink;
        synchronized ((EntryCache) store) {
            if (!!initialized) {
                throw new IllegalStateException("Check failed.".toString());
            }
            ((CacheRecord) owner).getClass();
            if (NullChecks.areEqual(null, this)) {
                ((CacheRecord) owner).getClass();
                boolean[] written = (boolean[]) this.state;
                NullChecks.checkNotNull(written);
                written[index] = true;
                ((CacheRecord) owner).getClass();
                throw null;
            }
            sink = new DiscardSink();
        }
        return sink;
    }

    /**
     * Removes an attached node. With depth checking on, a node the set held must have a recorded
     * depth equal to node.depth, and a node it did not hold must have none. The recorded depth is
     * dropped either way.
     */
    public final boolean removeNode(TreeNode node) {
        NullChecks.checkParameter("node", node);
        if (!node.isAttached()) {
            throw new IllegalStateException("Check failed.".toString());
        }
        boolean removed = ((SortedNodeSet) store).remove(node);
        if (initialized) {
            Integer depth = (Integer) ((Map) ((Lazy) owner).getValue()).remove(node);
            if (removed) {
                int currentDepth = node.depth;
                if (depth == null || depth.intValue() != currentDepth) {
                    throw new IllegalStateException("Check failed.".toString());
                }
            } else if (depth != null) {
                throw new IllegalStateException("Check failed.".toString());
            }
        }
        return removed;
    }

    /**
     * Kind 11: stores the new phase and focus, then derives the phase to report. Ordinals 0, 2, 3
     * and 4 report themselves. Ordinal 1 reports RESUMED with focus and INACTIVE without. Higher
     * ordinals report null. A message is sent only when the report differs from the last one sent.
     */
    public final void setLifecycleState(LifecyclePhase newState, boolean hasFocus) {
        LifecyclePhase previousState = (LifecyclePhase) owner;
        // Same phase and same focus as last time, so there is nothing to update.
        if (previousState == newState && hasFocus == initialized) {
            return;
        }
        // With both phases null, only the focus flag changes.
        if (newState == null && previousState == null) {
            initialized = hasFocus;
            return;
        }
        int ordinal = newState.ordinal();
        LifecyclePhase reportedState;
        if (ordinal != 0) {
            if (ordinal == 1) {
                // A resumed state without focus is reported as inactive.
                if (hasFocus) {
                    reportedState = LifecyclePhase.RESUMED;
                } else {
                    reportedState = LifecyclePhase.INACTIVE;
                }
            } else if (ordinal != 2 && ordinal != 3 && ordinal != 4) {
                reportedState = null;
            } else {
                reportedState = newState;
            }
        } else {
            reportedState = newState;
        }
        owner = newState;
        initialized = hasFocus;
        // Repeats are suppressed; for example, toggling focus in a phase that ignores focus sends
        // nothing.
        if (reportedState == (LifecyclePhase) state) {
            return;
        }
        // INACTIVE is sent as AppLifecycleState.inactive; Locale.ROOT keeps the lower-casing the
        // same on every device language.
        String message = "AppLifecycleState." + reportedState.name().toLowerCase(Locale.ROOT);
        ((MessageChannel) store).send(message, null);
        state = reportedState;
    }

    /**
     * Kind 7: writes the pair into the current store under this lock, returning false if the store
     * rejects it. Otherwise the reference is marked as changed and a persist task is queued on the
     * disk writer unless one is already pending.
     */
    public final boolean add(String key, String value) {
        synchronized (this) {
            if (!((KeyValueStore) ((AtomicMarkableReference) owner).getReference()).set(key, value)) {
                return false;
            }
            Object reference;
            Object current = reference = owner;
            ((AtomicMarkableReference) reference).set((KeyValueStore) ((AtomicMarkableReference) current).getReference(), true);
        }
        IndexedTask task = new IndexedTask(15, this);
        AtomicReference pending = (AtomicReference) this.state;
        // Only one persist task is queued at a time.
        while (!pending.compareAndSet(null, task)) {
            // compareAndSet failed because a task is already pending, so none is added; if the
            // slot emptied in between, the loop tries again.
            if (pending.get() != null) {
                return true;
            }
        }
        ((WorkerSet) ((MetadataStore) store).workers).diskWriter.submit(task);
        return true;
    }

    /**
     * Puts id mapped to response into the store map under its lock; both branches do the same
     * thing. For kinds 2 and 4, this map holds extra license request headers. getClass makes a
     * null id or response throw before the map changes.
     */
    public final void getOrCreate(String id, String response) {
        switch (kind) {
            case 2:
                {
                    id.getClass();
                    response.getClass();
                    synchronized ((Map) store) {
                        ((Map) store).put(id, response);
                        return;
                    }
                }
            default:
                {
                    id.getClass();
                    response.getClass();
                    synchronized ((Map) store) {
                        ((Map) store).put(id, response);
                        return;
                    }
                }
        }
    }

    /**
     * Shares this object's lock with requestLocationUpdates, which clears the slot.
     */
    public final synchronized ListenerSlot getListenerSlot() {
        return (ListenerSlot) state;
    }

    @Override
    public final String toString() {
        // Kind 1 prints the node set. Kind 8 builds a DatabaseInfo text from the id in owner and
        // the host string in store. Other kinds fall back to Object's form.
        switch (kind) {
            case 1:
                {
                    String string = ((SortedNodeSet) store).toString();
                    NullChecks.checkExpression("set.toString()", string);
                    return string;
                }
            case 8:
                return Texts.concat(new StringBuilder("DatabaseInfo(databaseId:").append((DatabaseId) owner).append(" host:"),
                        (String) store, ")");
            default:
                return super.toString();
        }
    }

    /**
     * Kind 6: reads the preference under the key once and caches it in state. Later calls return
     * the cached value even when it was null.
     */
    public final String getLicenseUrl() {
        if (!initialized) {
            initialized = true;
            PrefsSource prefs = (PrefsSource) this.store;
            String key = (String) owner;
            state = prefs.getPreferences().getString(key, null);
        }
        return (String) state;
    }

    /**
     * apply writes in the background while the cache updates at once, so getLicenseUrl sees the
     * new URL immediately.
     */
    public final void setLicenseUrl(String url) {
        SharedPreferences.Editor editor = ((PrefsSource) store).getPreferences().edit();
        editor.putString((String) owner, url);
        editor.apply();
        this.state = url;
    }

    /**
     * Kind 10 opens AndroidKeyStore and counts as initialized only if loading succeeds. Other
     * kinds get a placeholder owner and two empty lists, and start initialized.
     */
    public LicenseHelper(int kind) {
        this.kind = kind;
        if (kind != 10) {
            owner = new Object();
            state = new ArrayList<>();
            this.store = new ArrayList<>();
            initialized = true;
            return;
        }
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            this.store = keyStore;
            // A key store must be loaded before containsAlias or getEntry can be used.
            keyStore.load(null);
            initialized = true;
        } catch (CertificateException | IOException | NoSuchAlgorithmException | KeyStoreException e) {
            // If only load threw, store still holds the unloaded key store.
            initialized = false;
        }
    }

    /**
     * Kind 9: config becomes owner, credentials state, queue store, and flag initialized.
     */
    public LicenseHelper(StoreConfig config, CredentialSource credentials, AsyncQueue queue, boolean flag) {
        this(config, credentials, queue, flag, 9);
    }

    /**
     * Kind 5 starts with remote unregistration on and the default client options.
     */
    public LicenseHelper(LocationApi api, ListenerSlot slot) {
        DefaultOptions options = DefaultOptions.INSTANCE;
        kind = 5;
        this.store = api;
        initialized = true;
        this.state = slot;
        owner = options;
    }

    /**
     * Kind 6: the key is checked as non-empty. initialized starts false, so the first
     * getLicenseUrl reads preferences.
     */
    public LicenseHelper(PrefsSource prefs, String key) {
        kind = 6;
        this.store = prefs;
        CommonUtils.checkNotEmpty(key);
        owner = key;
    }

    public LicenseHelper(Messenger messenger) {
        // Builds a flutter/lifecycle channel with the text codec and hands it to the kind 11
        // constructor.
        this(new MessageChannel(messenger, "flutter/lifecycle", TextMessageCodec.INSTANCE, null));
    }

    /**
     * Kind 12: matrix and bounds are kept by reference, so updateBounds widens the caller's array
     * in place.
     */
    public LicenseHelper(i_2 plugin, boolean isAffine, double[] matrix, double[] bounds) {
        kind = 12;
        this.store = plugin;
        initialized = isAffine;
        owner = matrix;
        this.state = bounds;
    }

    /**
     * Stores every field exactly as given, with no checks; the StoreConfig constructor relies on
     * it.
     */
    public LicenseHelper(Object owner, Object state, Object store, boolean initialized, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
        this.store = store;
        this.initialized = initialized;
    }

    public LicenseHelper(String licenseUrl, boolean forceDefaultLicenseUrl, HttpSourceFactory sourceFactory) {
        kind = 2;
        // The value passed to J1_2.h is false only when the default is forced and the URL is
        // empty.
        J1_2.h(!forceDefaultLicenseUrl || !TextUtils.isEmpty(licenseUrl));
        owner = sourceFactory;
        this.state = licenseUrl;
        initialized = forceDefaultLicenseUrl;
        store = new HashMap<>();
    }

    /**
     * Kind 4 mirrors the kind 2 constructor for the player source types used by requestLicenseL
     * and provisionL.
     */
    public LicenseHelper(String licenseUrl, boolean forceDefaultLicenseUrl, PlayerSourceFactory sourceFactory) {
        kind = 4;
        J1_2.h(!forceDefaultLicenseUrl || !TextUtils.isEmpty(licenseUrl));
        owner = sourceFactory;
        this.state = licenseUrl;
        initialized = forceDefaultLicenseUrl;
        store = new HashMap<>();
    }

    public LicenseHelper(MetadataStore metadata, boolean isLarge) {
        kind = 7;
        this.store = metadata;
        state = new AtomicReference<>(null);
        initialized = isLarge;
        // A large store gets 8192 instead of 1024; the reference starts unmarked and the
        // pending-task slot starts empty.
        KeyValueStore keys = new KeyValueStore(isLarge ? 8192 : 1024);
        owner = new AtomicMarkableReference<>(keys, false);
    }

    public LicenseHelper(DiskCache cache, CacheEntry entry) {
        kind = 3;
        this.store = cache;
        owner = entry;
        // One written flag per cache value, created only for entries that are not yet readable.
        state = entry.readable ? null : new boolean[cache.valueCount];
    }

    /**
     * The int argument is ignored.
     */
    public LicenseHelper(DiskCache cache, CacheEntry entry, int unused) {
        this(cache, entry);
    }

    /**
     * No phase has been reported yet and focus is assumed, so the first non-null report gets sent.
     */
    public LicenseHelper(MessageChannel channel) {
        kind = 11;
        owner = null;
        state = null;
        initialized = true;
        this.store = channel;
    }
}
