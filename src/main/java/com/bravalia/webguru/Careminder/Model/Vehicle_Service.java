/*
 * Holds one service visit for a vehicle as a mutable object: its own int id, an int vehicle_id,
 * and seven String fields for garage name, address, date, odometer reading, work description,
 * amount paid and note. Instances start empty or come from the eight-argument constructor, which
 * sets everything except the visit's own id. Setters can fill or change any field afterwards. No
 * value is parsed or checked, so amounts and odometer readings stay as the caller's text.
 */
package com.bravalia.webguru.Careminder.Model;

public class Vehicle_Service {
    /**
     * Stays 0 after either constructor until setVehicle_service_id is called.
     */
    private int vehicle_service_id;
    private int vehicle_id;
    private  String Vehicle_GarageName;
    private   String VehicleServiceAddress;
    private String VehicleServiceDate;
    private  String VehiclesServiceOdometer;
    private    String Vehicle_Service_work_Description;
    private String Vehicle_Service_Amount_Paid;
    private String Vehicle_Service_Note;

    public Vehicle_Service() {
    }

    /**
     * Arguments follow the field order garage, address, date, odometer, description, amount, note.
     * All of these are Strings, so a swapped pair compiles and is stored silently.
     */
    public Vehicle_Service( int vehicle_id, String vehicle_GarageName, String vehicleServiceAddress, String vehicleServiceDate, String vehiclesServiceOdometer, String vehicle_Service_work_Description, String vehicle_Service_Amount_Paid, String vehicle_Service_Note) {

        this.vehicle_id = vehicle_id;
        Vehicle_GarageName = vehicle_GarageName;
        VehicleServiceAddress = vehicleServiceAddress;
        VehicleServiceDate = vehicleServiceDate;
        VehiclesServiceOdometer = vehiclesServiceOdometer;
        Vehicle_Service_work_Description = vehicle_Service_work_Description;
        Vehicle_Service_Amount_Paid = vehicle_Service_Amount_Paid;
        Vehicle_Service_Note = vehicle_Service_Note;
    }


    // setter methods
    public void setVehicle_service_id(int vehicle_service_id){this.vehicle_service_id=vehicle_service_id;}
    /**
     * Setters assign directly, replacing any earlier value and accepting null.
     */
    public void setVehicle_id(int vehicle_id){this.vehicle_id=vehicle_id;}
    public void setVehicle_GarageName(String vehicle_GarageName) {
        this.Vehicle_GarageName = vehicle_GarageName;
    }
    public void setVehicleServiceAddress(String vehicleServiceAddress) {
        this.VehicleServiceAddress = vehicleServiceAddress;
    }
    public void setVehicleServiceDate(String vehicleServiceDate) {
        this.VehicleServiceDate = vehicleServiceDate;
    }
    public void setVehiclesServiceOdometer(String vehiclesServiceOdometer) {
        this.VehiclesServiceOdometer = vehiclesServiceOdometer;
    }
    public void setVehicle_Service_work_Description(String vehicle_Service_work_Description) {
        this.Vehicle_Service_work_Description = vehicle_Service_work_Description;
    }
    public void setVehicle_Service_Amount_Paid(String vehicle_Service_Amount_Paid) {
        this.Vehicle_Service_Amount_Paid = vehicle_Service_Amount_Paid;
    }
    public void setVehicle_Service_Note(String vehicle_Service_Note) {
        this.Vehicle_Service_Note = vehicle_Service_Note;
    }

    // getter methods

    public int getVehicle_service_id(){return vehicle_service_id;}
    public int getVehicle_id(){return vehicle_id;}
    public String getVehicle_GarageName(){return Vehicle_GarageName;}
    public String getVehicleServiceAddress(){return VehicleServiceAddress;}
    public String getVehicleServiceDate(){return VehicleServiceDate;}
    public String getVehiclesServiceOdometer(){return VehiclesServiceOdometer;}
    public String getVehicle_Service_work_Description(){return Vehicle_Service_work_Description;}
    public String getVehicle_Service_Amount_Paid(){return Vehicle_Service_Amount_Paid;}
    public String getVehicle_Service_Note(){return Vehicle_Service_Note;}
}
