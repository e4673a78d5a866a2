/*
 * Holds one refuelling entry for a vehicle as a mutable object: its own int id, an int vehicle_id,
 * and six String fields for odometer reading, date, fuel type, quantity, total cost and notes.
 * Objects are built either empty or with everything except the entry's own id, and setters fill in
 * the rest. Values such as odometer, quantity and cost are kept as text, so the caller must parse
 * them before doing any arithmetic.
 */
package com.bravalia.webguru.Careminder.Model;

public class Vehicle_Refulling {
    /**
     * Remains 0 after either constructor; only setVehicle_refulling_id changes it.
     */
    private int vehicle_refulling_id;
    private  int vehicle_id;
    private String Vehicle_Odometer;
    private String VehicleRefullingDate;
    private  String VehicleFuelType;
    private   String Vehicle_Fuel_Quantity;
    private   String Vehicle_Fuel_Total_Coast;
    private   String Vehicle_Fuel_Notes;

    //constructor

    public Vehicle_Refulling() {
    }

    /**
     * Arguments follow the order vehicle_id, odometer, date, fuel type, quantity, total cost,
     * notes. All six text values share one type, so two swapped arguments still compile and are
     * stored without any error.
     */
    public Vehicle_Refulling(int vehicle_id, String vehicle_Odometer, String vehicleRefullingDate, String vehicleFuelType, String vehicle_Fuel_Quantity, String vehicle_Fuel_Total_Coast, String vehicle_Fuel_Notes) {
        this.vehicle_id = vehicle_id;
        Vehicle_Odometer = vehicle_Odometer;
        VehicleRefullingDate = vehicleRefullingDate;
        VehicleFuelType = vehicleFuelType;
        Vehicle_Fuel_Quantity = vehicle_Fuel_Quantity;
        Vehicle_Fuel_Total_Coast = vehicle_Fuel_Total_Coast;
        Vehicle_Fuel_Notes = vehicle_Fuel_Notes;
    }


    ///////////////////setter methods..


    public void setVehicle_refulling_id(int vehicle_refulling_id){this.vehicle_refulling_id= vehicle_refulling_id;}
    public void setVehicle_id(int vehicle_id){this.vehicle_id=vehicle_id;}
    public void setVehicle_Odometer(String vehicle_Odometer) {
        this.Vehicle_Odometer = vehicle_Odometer;
    }
    public void setVehicleRefullingDate(String vehicleRefullingDate) {
        this.VehicleRefullingDate = vehicleRefullingDate;
    }
    public void setVehicleFuelType(String vehicleFuelType) {
        this.VehicleFuelType = vehicleFuelType;
    }
    public void setVehicle_Fuel_Quantity(String vehicle_Fuel_Quantity) {
        this.Vehicle_Fuel_Quantity = vehicle_Fuel_Quantity;
    }
    public void setVehicle_Fuel_Total_Coast(String vehicle_Fuel_Total_Coast) {
        this.Vehicle_Fuel_Total_Coast = vehicle_Fuel_Total_Coast;
    }
    public void setVehicle_Fuel_Notes(String vehicle_Fuel_Notes) {
        this.Vehicle_Fuel_Notes = vehicle_Fuel_Notes;
    }

    ///////Getters methods//////

    public int getVehicle_refulling_id(){return vehicle_refulling_id;}
    public int getVehicle_id(){return vehicle_id;}
    public String getVehicle_Odometer(){return Vehicle_Odometer;}
    public String getVehicleRefullingDate(){return VehicleRefullingDate;}
    public String getVehicleFuelType(){return VehicleFuelType;}
    public String getVehicle_Fuel_Quantity(){return Vehicle_Fuel_Quantity;}
    public String getVehicle_Fuel_Total_Coast(){return Vehicle_Fuel_Total_Coast;}
    public String getVehicle_Fuel_Notes(){return Vehicle_Fuel_Notes;}


}
