/*
 * Keeps a round-robin list of service addresses fetched over HTTP. refresh clears the list and,
 * unless a fetch is already running, starts an AsyncTask whose background thread calls
 * fetchServiceAddresses. That method reads the whole response with readStream and hands it to
 * parseAddresses, which refills the list from the JSON reply. The listener is told on that
 * background thread whether any address arrived, and nextAddress then hands the addresses out in
 * turn.
 */
package com.ZenviVex;

import android.os.AsyncTask;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddressManager {

    /**
     * Receives true when a fetch left at least one address, and false on an HTTP failure or an
     * empty or rejected reply.
     */
    public interface AddressListener {
        void onAddressesFetched(boolean result);
    }

    /**
     * Shared between the background fetch and callers; adds and clears happen under this object's
     * lock.
     */
    private List<String> addresses = new ArrayList<String>();
    /**
     * Position of the next address to hand out; refresh sets it to 0 and nextAddress wraps it.
     */
    private int index = 0;
    /**
     * When set, replaces the default endpoint on the next fetch; null keeps the default.
     */
    private String customUrl = null;
    /**
     * Set by refresh and cleared in the fetch's finally block, so a refresh that arrives while a
     * fetch is running does nothing.
     */
    private boolean fetching = false;

    private AddressListener listener = null;

    public synchronized boolean isEmpty() { return (this.addresses.size() == 0); }

    /**
     * Wraps index before reading, so the list is cycled: with [a, b], calls return a, b, a, and so
     * on. Returns null when the list is empty.
     */
    public synchronized String nextAddress() {
        if (this.index >= this.addresses.size()) {
            this.index = 0;
        }
        if (this.addresses.size() > 0) {
            String result = this.addresses.get(index++);
            return result;
        }
        return null;
    }

    public synchronized void refresh() {
        if(!fetching){
            fetching = true;
            // List and cursor are cleared right away, so isEmpty reports true until the new reply
            // has been parsed.
            this.addresses.clear();
            this.index = 0;
            new AnsyTry().execute();
        }
    }

    public void setListener(AddressListener listener) {
        this.listener = listener;
    }

    public void setCustomUrl(String url) {
        this.customUrl = url;
    }

    /**
     * Runs fetchServiceAddresses in doInBackground; the 0.0 it returns is the Double that
     * onPostExecute casts and prints.
     */
    public class AnsyTry extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            fetchServiceAddresses();
            return 0.0;
        }

        @Override
        protected void onPreExecute() {
            System.out.println("pretExecute------");
            super.onPreExecute();
        }
        @Override
        protected void onPostExecute(Object result) {
            Double db2 = (Double)result;
            super.onPostExecute(db2);
            System.out.println("postExecute---double---" + db2);
        }
        @Override
        protected void onProgressUpdate(Object[] values) {
            TextView[] views = (TextView[])values;
            TextView tv= views[0];
            tv.setText(tv.getText() + "1");
            super.onProgressUpdate(views);
        }


    }

    /**
     * Any exception while opening, connecting or reading reports false to the listener. Failures
     * inside parseAddresses are caught there and reported by that method instead.
     */
    private void fetchServiceAddresses() {
        //loading url
        String url = "http://api.msgservice.example/v1/distroommsg/serviceip";
        if (this.customUrl != null) {
            url = this.customUrl;
        }
        HttpURLConnection urlConnection = null;

        try {
            URL aUrl = new URL(url);
            urlConnection = (HttpURLConnection) aUrl.openConnection();

            urlConnection.connect();

            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            String result = readStream(in);
            String.format("http response: %s", result);
            this.parseAddresses(result);
        } catch (Exception e) {
            e.printStackTrace();
            e.toString();

            if (this.listener != null) {
                this.listener.onAddressesFetched(false);
            }
        }finally {
            // Cleared here so that a later refresh can start again, whether this fetch succeeded
            // or failed.
            fetching = false;
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    /**
     * Expects a reply shaped like {"code":"OK","data":{"addr_list":[...]}}; with addr_list
     * ["x","y"] the list becomes [x, y] and the listener gets true. Any other code returns early
     * with the list empty, and the finally block then reports false.
     */
    private void parseAddresses(String jsonStr) {
        synchronized (this) {
            this.addresses.clear();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            String code = jsonObj.optString("code");
            JSONObject data = jsonObj.optJSONObject("data");
            if (!code.equals("OK")) {
                return;
            }

            JSONArray addrList = data.optJSONArray("addr_list");
            for (int i = 0; i < addrList.length(); i++) {
                String addr = addrList.optString(i);
                synchronized (this) {
                    this.addresses.add(addr);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if(this.listener != null){
                this.listener.onAddressesFetched(this.addresses.size() > 0);
            }
        }
    }

    /**
     * Reads the body in 1024-char chunks into one string using the platform default charset, then
     * closes the reader chain and the stream. An empty body gives an empty string.
     */
    private static String readStream(InputStream is) throws IOException {
        StringBuilder sb  =  new StringBuilder();
        InputStreamReader sr = new InputStreamReader(is);
        BufferedReader br  =  new  BufferedReader(sr);
        char[] buf = new char[1024];
        int len;
        while ( (len = br.read(buf) ) != -1) {
            sb.append(buf,0,len);
        }
        br.close();
        sr.close();
        is.close();
        return sb.toString();
    }
}
