/*
 * Looks for a reachable proxy in the background. onCreate starts a ProxyCheckThread that runs
 * checkProxies. checkProxies reads host:port lines from a raw resource, starts a non-blocking
 * connect to each entry, and stores the first entry whose connect completes. getProxyAddress
 * returns a copy of that pair, or null until a probe succeeds or when none does. The volatile
 * field and the lock keep the probe thread's write and other threads' reads consistent.
 */
package com.galnotra.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

final class ProxyCheckService implements ManagedComponent {

	private static final String TAG = "IPCheckHelper";
	/**
	 * Written only by setProxyAddress, so it stays null unless some probe connects.
	 */
	volatile Pair<String, Integer> proxyAddress;
	final Lock lock = new ReentrantLock();
	
	@SuppressWarnings({ "unused" })
	private static Pair<String, Integer> getProxyFromKey(SelectionKey key) {
		if (key != null && key.isConnectable()) {
			Object attachment = key.attachment();
			if (attachment instanceof Pair) {
				return (Pair<String, Integer>) attachment;
			}
		}
		
		return null;
	}
	
	/**
	 * Each line is trimmed and split on colons, with field 0 as the host and field 1 as the port.
	 * For example, "h:8080" gives ("h", 8080) and ignores any later fields. A line with fewer than
	 * two fields is skipped, and so is a line whose port fails to parse, after a warning is
	 * logged.
	 */
	static List<Pair<String, Integer>> loadProxyList() {
		List<Pair<String, Integer>> proxies =
				new ArrayList<Pair<String, Integer>>();
		
		final Context context = SDKRuntime.getInstance().getContext();
		
		InputStream ipsStream = context.getResources().openRawResource(R.raw.lilith_sdk_ips);
		
		BufferedReader reader = null;
		
		try {
			reader = new BufferedReader(new InputStreamReader(ipsStream));
			String line;
			
			while ((line = reader.readLine()) != null) {
				line  = line.trim();
				String [] fields = line.split(":");
				
				if (null == fields || fields.length < 2) {
					continue;
				}
				
				String ip = fields[0];
				try {
					Integer port = Integer.parseInt(fields[1]);
					
					proxies.add(new Pair<String, Integer>(ip, port));
				}
				catch (NumberFormatException nfe) {
					Logger.warn(TAG, "warning:", nfe);
				}
			}
			
		} catch (IOException e) {
			Logger.warn(TAG, "warning:", e);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					Logger.warn(TAG, "warning:", e);
				}
			}
		}
		
		return proxies;
	}
	
	/**
	 * A null argument is ignored, so a stored address is never cleared back to null.
	 */
	private void setProxyAddress(Pair<String, Integer> proxy) {
		if (null != proxy) {
			lock.lock();
			try {
				proxyAddress = proxy;
				
				Logger.debug(TAG, "proxy address detected, ip=" + proxyAddress.first + ", port="
						+ String.valueOf(proxyAddress.second));
			}
			finally {
				lock.unlock();
			}
		}
	}
	
	/**
	 * Registers the channel for OP_CONNECT with the proxy pair as its attachment, so a ready key
	 * identifies its proxy. The host-name lookup runs here and can block. A host that fails to
	 * resolve or open is logged and is not added to the pending list.
	 */
	private static void startProbe(Pair<String, Integer> proxy,
			Selector selector, List<SocketChannel> pendingProxyTestConnections) {
		if (null != selector && null != proxy && !TextUtils.isEmpty(proxy.first) &&
				proxy.second >= 0) {
			try {
				InetSocketAddress socketAddress = new InetSocketAddress(InetAddress.getByName(
						proxy.first), proxy.second);
				SocketChannel channel = SocketChannel.open();
				channel.configureBlocking(false);
				channel.register(selector, SelectionKey.OP_CONNECT, proxy);
				channel.connect(socketAddress);
				Logger.debug(TAG, "checking proxy address, ip=" + proxy.first + ", port="
						+ String.valueOf(proxy.second));

				if (null != pendingProxyTestConnections) {
					pendingProxyTestConnections.add(channel);
				}
			} catch (IOException e) {
				Logger.warn(TAG, "warning:", e);
			}
		}	
	}
	
	/**
	 * Blocks until some probe channel connects or every probe has failed, so the caller must not be
	 * the main thread. With no usable entries it returns at once and proxyAddress stays null.
	 */
	void checkProxies() {
		// Every opened channel is recorded here so that the finally block closes all of them,
		// including the one that connected; the probe tests reachability only.
		List<SocketChannel> pendingProxyTestConnections =
				new ArrayList<SocketChannel>();
		Selector selector = null;
		
		try {
			// With an empty list no selector is opened, and the method falls through to the
			// finally block.
			List<Pair<String, Integer>> proxies = loadProxyList();
			
			if (proxies != null && !proxies.isEmpty()) {
				selector = Selector.open();
				
	            for (Pair<String, Integer> proxy : proxies) {
	            	if (null != selector && null != proxy && !TextUtils.isEmpty(proxy.first) &&
	        				proxy.second >= 0) {
	            		try {
	            			// Resolving the name can block this thread before any connect starts.
	            			InetSocketAddress socketAddress = new InetSocketAddress(InetAddress.getByName(
	        						proxy.first), proxy.second);
	        				SocketChannel channel = SocketChannel.open();
	        				channel.configureBlocking(false);
	        				// The proxy pair is attached to the key so the selector loop can map a
	        				// ready key back to its address.
	        				channel.register(selector, SelectionKey.OP_CONNECT, proxy);
	        				channel.connect(socketAddress);
	        				Logger.debug(TAG, "checking proxy address, ip=" + proxy.first + ", port="
	        						+ String.valueOf(proxy.second));

	        				if (null != pendingProxyTestConnections) {
	        					pendingProxyTestConnections.add(channel);
	        				}
	            		}
	            		catch (IOException e) {
	            			Logger.warn(TAG, "warning:", e);
	            		}
	            	}
	            }
	            
	            // The first proxy whose connection completes is taken; a refused or failed probe is
	            // dropped, and the check ends when none is left.
	            int probes = pendingProxyTestConnections.size();
	            while (probes > 0) {
					// select has no timeout, so the loop waits until some pending connect
					// completes or fails.
					if (selector.select() > 0) {
						Iterator<SelectionKey> keys = selector.selectedKeys()
								.iterator();
						while (keys.hasNext()) {
							SelectionKey key = keys.next();
							
							Pair<String, Integer> proxy = null;
							
							if (key != null && key.isConnectable()) {
								Object attachment = key.attachment();
								try {
									// If finishConnect returns false, proxy stays null and the key
									// stays registered, so a later select can report it again.
									if (attachment instanceof Pair && ((SocketChannel) key.channel()).finishConnect()) {
										proxy = (Pair<String, Integer>) attachment;
									}
								} catch (IOException e) {
									// finishConnect closed the channel, which cancels its key
									probes--;
									Logger.warn(TAG, "warning:", e);
								}
							}

							// The selector never clears its selected set itself; a key left in it
							// would be handled again without a new event.
							keys.remove();
							
							if (null != proxy) {
								setProxyAddress(proxy);
								// Returning here still runs the finally block, which closes every
								// probe channel and the selector.
								return;
							}
						}
					}
				}
			}
		}
		catch (IOException e) {
			Logger.warn(TAG, "warning:", e);
		}
		finally {
			// Close dangling connections
			if (!pendingProxyTestConnections.isEmpty()) {
				for (SocketChannel channel : pendingProxyTestConnections) {
					if (channel != null) {
						try {
							channel.close();
						} catch (IOException e) {
							Logger.warn(TAG, "warning:", e);
						}
					}
				}
			}
			
			if (null != selector) {
				try {
					selector.close();
				} catch (IOException e) {
					Logger.warn(TAG, "warning:", e);
				}
			}
		}
	}
	
	/**
	 * Copies the stored pair under the lock so callers never share the field's object. Checking
	 * the volatile field before locking works because setProxyAddress never stores null.
	 */
	final Pair<String, Integer> getProxyAddress() {
		Pair<String, Integer> proxy = null;
		
		if (null != proxyAddress) {
			lock.lock();
			try {
				proxy = new Pair<String, Integer>(proxyAddress.first, proxyAddress.second);
			}
			finally {
				lock.unlock();
			}
		}
		
		return proxy;
	}
	
	@Override
	public final void onCreate() {
		// Each call starts a new thread and keeps no reference to it, so onDestroy has nothing to
		// stop.
		new ProxyCheckThread(this).start();
	}

	@Override
	public final void onDestroy() {
	}

}
