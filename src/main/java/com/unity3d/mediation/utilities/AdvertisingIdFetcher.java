/*
 * Reads the device advertising ID from the advertising identifier service. loadAdvertisingId binds
 * to the service by intent and waits for the connection callback to hand over its binder through a
 * blocking queue. It then calls the service over raw Binder transactions, stores the ID in an
 * atomic reference and unbinds. getAdvertisingId returns the stored value, which is null until a
 * load succeeds. Failures are logged and leave the stored value unchanged. The wait has no
 * timeout, and service connection callbacks arrive on the main thread, so loadAdvertisingId must
 * run on a background thread or it waits forever.
 */
package com.unity3d.mediation.utilities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.unity3d.mediation.logger.Logger;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;

/**
 * This class has a function which retrieves Advertising ID
 */

public class AdvertisingIdFetcher implements AdvertisingIdProvider
{
    /**
     * Atomic so that a value set by the loading thread is visible to any thread calling
     * getAdvertisingId.
     */
    public AtomicReference<String> advertisingId = new AtomicReference<>();

    /**
     * Interface for retrieving Advertising ID
     */
    public interface AdvertisingIdService extends IInterface
    {
        /**
         * Each method matches one remote call, selected in the proxy by transaction code: 1 for
         * the ID and 2 for the tracking flag.
         */
        String getAdvertisingId() throws RemoteException;
        boolean setAdTrackingLimited(boolean isTrackingLimited) throws RemoteException;

        /**
         * Class for communicating with the service which might retrieve Advertising ID
         */
        abstract class AdvertisingIdStub extends Binder implements AdvertisingIdService
        {
            /**
             * Returns null for a null binder. If the service lives in this process and implements
             * the interface, it returns that local object. Otherwise it returns a proxy that
             * marshals each call across processes.
             */
            public static AdvertisingIdService asInterface(IBinder binder)
            {
                if (binder == null)
                {
                    return null;
                }
                // queryLocalInterface yields an object only for an in-process binder registered
                // under this descriptor; a remote binder gives null and falls through to the
                // proxy.
                IInterface service = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                if (service instanceof AdvertisingIdService)
                {
                    return (AdvertisingIdService) service;
                }
                return new AdvertisingIdProxy(binder);
            }

            public static class AdvertisingIdProxy implements AdvertisingIdService
            {
                public final IBinder remote;

                public AdvertisingIdProxy(IBinder binder)
                {
                    remote = binder;
                }

                /**
                 * Returns the Advertising ID
                 * @return Advertising ID
                 */
                @Override
                public String getAdvertisingId() throws RemoteException
                {
                    // Parcels come from a pool and are recycled in finally, even when transact or
                    // readException throws.
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        // The interface token goes first so the service can check the caller's
                        // descriptor before it reads any arguments.
                        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                        // Code 1 selects the ID getter; flag 0 makes a blocking call that fills
                        // reply before returning.
                        remote.transact(1, data, reply, 0);
                        // Rethrows any exception the service wrote into the reply before the
                        // result is read.
                        reply.readException();
                        return reply.readString();
                    } finally
                    {
                        reply.recycle();
                        data.recycle();
                    }
                }

                @Override
                public boolean setAdTrackingLimited(boolean isTrackingLimited) throws RemoteException
                {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                        // The boolean travels as an int: true is sent as 1, and any nonzero int in
                        // the reply is read back as true.
                        data.writeInt(isTrackingLimited ? 1 : 0);
                        remote.transact(2, data, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    finally
                    {
                        reply.recycle();
                        data.recycle();
                    }
                }

                @Override
                public IBinder asBinder()
                {
                    return remote;
                }
            }
        }
    }

    @Override
    public void loadAdvertisingId(Context context)
    {
        // A new connection per call, because awaitBinder allows only one take per connection.
        AdvertisingServiceConnection connection = new AdvertisingServiceConnection();
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        // Restricts the intent to a single package, so only that package's service can answer the
        // bind.
        intent.setPackage("com.aaa.bbb");
        // BIND_AUTO_CREATE starts the service if it is not running; false means nothing could be
        // bound, and nothing is unbound later.
        boolean bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        try
        {
            if (bound)
            {
                // Blocks until onServiceConnected puts the binder in the queue.
                AdvertisingIdService service = AdvertisingIdService.AdvertisingIdStub.asInterface(connection.awaitBinder());
                if (service != null)
                {
                    advertisingId.set(service.getAdvertisingId());
                    // Runs only after the ID is stored, so if this call throws, the catch logs the
                    // error and the ID is kept.
                    service.setAdTrackingLimited(true);
                }
            }
            else
            {
                Logger.finer("Could not bind to identifier service intent.");
            }
        }
        catch (RemoteException | IllegalStateException | InterruptedException exception)
        {
            Logger.finer("Couldn't get advertising info: " + exception);
            // take() clears the interrupt flag when it throws; setting the flag again lets callers
            // up the stack still see the interruption.
            if (exception instanceof InterruptedException)
            {
                Thread.currentThread().interrupt();
            }
        }
        finally
        {
            // Unbinds on the success and failure paths alike, but only when the bind succeeded.
            if (bound)
            {
                context.unbindService(connection);
            }
        }
    }

    /**
     * Class for connecting to a Service which might provide Advertising ID
     */
    public class AdvertisingServiceConnection implements ServiceConnection
    {
        /**
         * Makes a second awaitBinder call throw IllegalStateException, which loadAdvertisingId
         * catches and logs.
         */
        public boolean taken = false;

        /**
         * Hands the binder from the connection callback thread to the thread waiting in
         * awaitBinder; being unbounded, put does not wait for space.
         */
        public final BlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>();

        public IBinder awaitBinder() throws InterruptedException, IllegalStateException
        {
            if (taken)
            {
                throw new IllegalStateException();
            }
            taken = true;
            return binderQueue.take();
        }

        @Override
        public void onServiceDisconnected(ComponentName name)
        {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service)
        {
            try
            {
                binderQueue.put(service);
            }
            catch (InterruptedException exception)
            {
                // Restores the interrupt flag that put's InterruptedException cleared; the waiting
                // thread then stays blocked, since no binder was queued.
                Logger.finer("Couldn't put service to binder queue");
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public String getAdvertisingId()
    {
        // Null until a loadAdvertisingId call has stored an ID.
        return advertisingId.get();
    }
}
