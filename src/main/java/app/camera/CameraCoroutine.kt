/*
 * Private suspend helpers, each the body of one coroutine for a camera, flow or storage object it
 * is handed: shutting cameras down, opening a camera, running a pruning work queue, sharing a
 * flow, tracking camera presence, reading and writing a data store through an actor, watching a
 * directory, and failing pending capture requests. Each works only on its arguments, taking their
 * locks, mutexes or channels where those guard shared state. The only helper that calls another is
 * flowPipeline, which hands each sharing command to flowLoad.
 */
package app.camera

import actor.ActorSlots
import android.net.Uri
import android.util.Log
import android.view.InputEvent
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import atomic.AtomicCounter
import camera2.CameraConfig
import camera2.CameraImpl
import camera2.CaptureRequestQueue
import common.await
import common.toCameraError
import core.CaptureFailure
import flows.TaggedFlow
import futures.buildFuture
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import measurement.MeasurementFutures
import observers.FileEventHandler
import params.SessionParameters
import pipe.CameraErrorCode
import pipe.CameraIdFormatter
import presence.CameraPresenceSource
import processing.PruningProcessingQueue
import query.PresenceQuery
import registration.ListenerRemoval
import settings.SettingsStore
import storage.Data
import storage.DataStorage
import storage.Final
import storage.MulticastFileObserver
import storage.ReadException
import storage.UnInitialized
import storage.UpdateMessage
import transforms.MappedFlow

/**
 * Waits for each camera listed on the controller to report closure, then signals device close and
 * queues a close-all request. It suspends until that request completes. A camera that fails to
 * close is only logged, and shutdown carries on.
 */
private suspend fun shutdownAsync(controller: CameraController) {
    val cameras = synchronized(controller.lock) { controller.cameras }
    for (camera in cameras) {
        Log.d("CXCP", "Camera2Backend#shutdownAsync: Awaiting closure from $camera")
        if (!camera.awaitClosure()) {
            Log.w("CXCP", "Failed to await closure from $camera!")
        }
    }
    Log.d("CXCP", "Camera2Backend#shutdownAsync: Closing all cameras (if any)")
    val session = controller.session
    // The close signal is completed before the request is queued, so anything waiting on it is
    // released even if queuing fails.
    session.device.state.closeSignal.complete(Unit)
    val request = CloseAllRequest()
    val completion = request.completion
    // If the request cannot be queued, nothing will complete it, so complete it here
    if (session.requests.channel.trySend(request).isFailure) {
        Log.e("CXCP", "Camera close all request failed!")
        completion.complete(Unit)
    }
    completion.await()
}

/**
 * The cast is unchecked, so a slot value that is not a Flow fails here with ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
private suspend fun collectCameraState(slots: ActorSlots, cameraId: String, listener: CameraStateListener) {
    (slots.value as Flow<Any?>).collect(CameraStateCollector(0, cameraId, listener))
}

/**
 * An exception from openCamera is reported to the callback as an error only when its mapped camera
 * error code is nonzero. A zero code leaves the callback uninformed.
 */
private suspend fun openCameraCoroutine(
    opener: CameraOpener,
    cameraId: String,
    callback: OpenCallback
) {
    try {
        opener.delegate.openCamera(cameraId, callback)
    } catch (t: Exception) {
        Log.w("CXCP", "Failed to open ${CameraIdFormatter.format(cameraId)}", t)
        val type = t.toCameraError()
        if (type != 0) {
            callback.onError(
                null,
                ErrorCode(ErrorKind.CAMERA2_EXCEPTION, CameraErrorCode(type), t, 2)
            )
        }
        t.toCameraError()
    }
}

/**
 * Runs at most one processing task at a time. Each pass of the loop suspends in select until a new
 * element arrives or the running task finishes, then starts the head of the queue if nothing is
 * running. For example, if A and B arrive while the queue is idle, A starts after its receive, B
 * waits in the queue, and B starts on the pass after A's onAwait clears activeTask.
 */
private suspend fun CoroutineScope.pruneProcessingQueue(processing: PruningProcessingQueue) {
    val queue = processing.queue
    var activeTask: Deferred<*>? = null
    var error: Throwable? = null
    while (isActive) {
        try {
            select<Unit> {
                processing.channel.onReceive { queue.addLast(it) }
                // On completion of the current task, allow the next one to start
                val task = activeTask
                if (task != null) {
                    // If the task failed, onAwait rethrows its exception inside select, so the
                    // catches below end the loop.
                    task.onAwait { activeTask = null }
                }
            }
        } catch (_: CancellationException) {
            Log.d("CXCP", "PruningProcessingQueue: Scope cancelled")
            break
        } catch (t: Throwable) {
            Log.e("CXCP", "Encountered exception during processing", t)
            error = t
            break
        }

        // Start the next element if nothing is being processed
        if (queue.isNotEmpty() && activeTask == null) {
            val next = queue.first()
            // The element is removed only after its task is created and not already cancelled, so
            // on cancellation it stays queued for cleanUp.
            val task = async { processing.process(next) }
            if (task.isCancelled) {
                Log.i("CXCP", "Unable to process $next due to Job cancellation")
                break
            }
            queue.removeFirst()
            activeTask = task
        }
    }
    // Every loop exit reaches this line, with a null error when it stopped through cancellation. A
    // saved error is rethrown only after cleanUp has run.
    processing.cleanUp(error)
    if (error != null) {
        throw error
    }
}

/**
 * Returns the Preferences snapshot produced by the edit.
 */
private suspend fun writePreference(settings: SettingsStore, key: Preferences.Key<Long>, value: Long): Preferences =
    settings.dataStore.edit { it[key] = value }

private suspend fun registerSource(futures: MeasurementFutures, attributionSource: Uri, inputEvent: InputEvent) {
    futures.manager.registerSource(attributionSource, inputEvent)
}

/**
 * runCatching catches every Throwable, so a cancellation during send is also reported as a closed
 * result instead of being thrown.
 */
@OptIn(InternalCoroutinesApi::class)
private suspend fun <E> resultOrFailure(channel: SendChannel<E>, element: E): ChannelResult<Unit> {
    val result = runCatching {
        channel.send(element)
    }
    return if (result.isSuccess) ChannelResult.success(Unit) else ChannelResult.closed(result.exceptionOrNull())
}

/**
 * Only START collects. Stopping comes from collectLatest in flowPipeline cancelling the previous
 * START block when a new command arrives; the reset variant also clears the replay cache.
 */
@OptIn(ExperimentalCoroutinesApi::class)
private suspend fun <T> flowLoad(command: SharingCommand, upstream: Flow<T>, shared: MutableSharedFlow<T>) {
    when (command) {
        SharingCommand.START -> upstream.collect(shared)
        SharingCommand.STOP -> {}
        SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> shared.resetReplayCache()
    }
}

/**
 * Eagerly and Lazily are recognised by identity; any other strategy is driven by its command flow.
 * With a subscriber-count strategy, a count going 0 to 1 yields START and collection begins, and 1
 * to 0 yields STOP, which cancels it. distinctUntilChanged keeps a repeated START from restarting
 * a running collection.
 */
private suspend fun <T> flowPipeline(started: SharingStarted, upstream: Flow<T>, shared: MutableSharedFlow<T>) {
    if (started === SharingStarted.Eagerly) {
        upstream.collect(shared)
    } else if (started === SharingStarted.Lazily) {
        // Wait for the first subscriber before collecting
        shared.subscriptionCount.first { it > 0 }
        upstream.collect(shared)
    } else {
        started.command(shared.subscriptionCount)
            .distinctUntilChanged()
            .collectLatest { flowLoad(it, upstream, shared) }
    }
}

@OptIn(InternalCoroutinesApi::class)
private suspend fun <T> CoroutineScope.flowPipelineStep(collector: FlowCollector<T>, flow: ChannelFlow<T>) {
    // Produces the channel in this scope and forwards every element to the collector.
    collector.emitAll(flow.produceImpl(this))
}

/**
 * The first update while monitoring runs a fresh presence query instead of using cameraIds; later
 * updates pass the list on. The flag is cleared only after the query finishes, so if the query
 * throws, the next update takes the first-update path again.
 */
private suspend fun presenceSourceUpdate(
    source: CameraPresenceSource,
    cameraIds: List<String>,
    isFirstUpdate: Ref.BooleanRef
) {
    Log.d("PipePresenceSrc", "Flow emitted new camera set: ${cameraIds.joinToString()}")

    // Skip updates once monitoring has stopped.
    if (!source.isMonitoring.get()) {
        Log.d("PipePresenceSrc", "Ignoring camera update because monitoring is stopped.")
    } else if (!isFirstUpdate.element) {
        source.onCamerasChanged(cameraIds, null)
    } else {
        Log.i("PipePresenceSrc", "Handling first camera set, triggering fresh query.")
        buildFuture(PresenceQuery(source, 8)).await()
        isFirstUpdate.element = false
    }
}

private suspend fun FlowCollector<Any?>.dataStoreRead(storage: DataStorage) {
    // The initial state is read in the storage scope's context, not the collector's.
    val startState = withContext(storage.scope.coroutineContext) { storage.readState() }
    when (startState) {
        is Data -> emit(startState.value)
        is UnInitialized -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        is ReadException -> throw startState.readException
        is Final -> return
    }
    val started = TaggedFlow(22, { storage.incrementCollectors() }, storage.cache.flow)
    val active = TaggedFlow(23, started, { state: Any? -> state !is Final })
    // dropWhile skips leading cache states equal to startState, so the value just emitted is not
    // repeated. onCompletion decrements the collector count even on cancellation or error.
    val updates = MappedFlow(active.dropWhile { it == startState }, 16)
        .onCompletion { storage.decrementCollectors() }
    emitAll(updates)
}

@Suppress("UNCHECKED_CAST")
private suspend fun CoroutineScope.dataStoreWrite(storage: DataStorage, transform: suspend (Any?) -> Any?): Any? {
    val ack = CompletableDeferred<Any?>()
    // The message carries the transform, the acknowledgement, the current cache state and the
    // caller's context.
    val message = UpdateMessage(transform, ack, storage.cache.currentState(), this.coroutineContext)
    val actor = storage.actor
    val result = (actor.channel as SendChannel<UpdateMessage>).trySend(message)
    if (result.isClosed) {
        throw result.exceptionOrNull() ?: ClosedSendChannelException("Channel was closed normally")
    }
    // A full channel is not closed but fails this check with IllegalStateException.
    check(result.isSuccess)
    // The first pending message starts the consumer
    if ((actor.value as AtomicCounter).counter.getAndIncrement() == 0) {
        (actor.scope as CoroutineScope).launch { actor.consumeMessages() }
    }
    return ack.await()
}

/**
 * Writers share one observer per canonical parent directory, so different spellings of the same
 * directory reuse it. A file with no parent throws NullPointerException.
 */
private suspend fun ProducerScope<Unit>.watchFile(file: File) {
    val handler = FileEventHandler(1, file, this)
    val parentPath = file.parentFile!!.canonicalFile.path

    synchronized(MulticastFileObserver.lock) {
        val observer = MulticastFileObserver.observers.getOrPut(parentPath) { MulticastFileObserver(parentPath) }
        observer.listeners.add(handler)

        // Start watching if this is the only listener
        if (observer.listeners.size == 1) {
            observer.startWatching()
        }
    }
    val removal = ListenerRemoval(1, parentPath, handler)

    // The initial Unit lets the collector act once before any file event arrives.
    send(Unit)
    // The listener is removed only when the producer channel closes or is cancelled.
    awaitClose { removal() }
}

private suspend fun readSessionConfig(
    camera: CameraImpl,
    configs: Map<*, *>,
    parameters: SessionParameters
): Any? {
    // Suspends until the session controller's future for the opened session resolves.
    return camera.sessionController.openSession(configs, parameters).await()
}

private suspend fun selectSession(
    camera: CameraImpl,
    config: CameraConfig,
    configs: Map<*, *>
): Any? {
    // Suspends until the configure future resolves and returns its value.
    return camera.sessionController.configure(config, configs).await()
}

private suspend fun drainCaptureRequests(requests: CaptureRequestQueue) {
    // Holding the mutex keeps other code that takes it from touching the queue while every pending
    // request is failed with a reset cancellation.
    requests.mutex.withLock {
        while (requests.pending.isNotEmpty()) {
            val pending = requests.pending.poll()
            if (pending != null) {
                pending.callback.fail(
                    CaptureFailure(3, "Capture request is cancelled due to a reset", null)
                )
            }
        }
    }
}
