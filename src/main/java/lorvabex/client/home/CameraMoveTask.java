package lorvabex.client.home;

public final class CameraMoveTask implements Runnable {
    public final JourneySoFarFragment mapFragment;
    public final float latitude;
    public final float longitude;

    public CameraMoveTask(JourneySoFarFragment mapFragment, float latitude, float longitude) {
        this.mapFragment = mapFragment;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void run() {
        t9.b_2 map = this.mapFragment.chart;
        float lat = this.latitude;
        float lng = this.longitude;
        // When map.o.c() is 1 or less, null is passed instead of the stored coordinates.
        if (1 >= map.o.c()) {
            map.i(null, true);
        } else {
            map.i(new x9.b_2(lat, lng), true);
        }
    }
}
