/*
 * Holds one vehicle's descriptive data as a plain mutable object: an int id plus eleven String
 * fields, including two user-defined value slots, each paired with its own title slot. An instance
 * can be built with every field at once, with everything except the id, or empty and then filled
 * through setters. Getters return the stored values unchanged. No field is checked or converted,
 * so dates and numbers stay as whatever text the caller passed, null included.
 */
package com.bravalia.webguru.Careminder.Model;

public class Vehicle_Details {
    /**
     * Stays 0, the int default, until the twelve-argument constructor or setVehicle_id sets it;
     * its accessors are named getVehicle_id and setVehicle_id rather than after the field.
     */
    private int _id;
    private String vehicle_make;
    private  String vehicle_model;
    private  String purchase_date;
    private  String vehicle_rg_number;
    private String vehicle_chasis_number;
    private  String vehicle_engine_number;
    private String vehicle_vin;
    /**
     * vehicle_userdefined_one holds a value whose label is kept in vehicle_userdefined_title_one,
     * and the _two fields pair the same way; nothing keeps a value and its title in step.
     */
    private String vehicle_userdefined_one;
    private  String vehicle_userdefined_two;
    private String vehicle_userdefined_title_one;
    private String vehicle_userdefined_title_two;

    /**
     * Leaves _id at 0 and every String null until the setters run.
     */
    public Vehicle_Details() {
    }

    /**
     * Takes the id first, then the same eleven Strings in the order the id-less constructor uses,
     * so a record whose id is already known can be rebuilt in one call.
     */
    public Vehicle_Details(int id, String vehicle_make, String vehicle_model, String purchase_date, String vehicle_rg_number, String vehicle_chasis_number, String vehicle_engine_number, String vehicle_vin, String vehicle_userdefined_one, String vehicle_userdefined_two, String vehicle_userdefined_title_one, String vehicle_userdefined_title_two) {
        this._id = id;
        this.vehicle_make = vehicle_make;
        this.vehicle_model = vehicle_model;
        this.purchase_date = purchase_date;
        this.vehicle_rg_number = vehicle_rg_number;
        this.vehicle_chasis_number = vehicle_chasis_number;
        this.vehicle_engine_number = vehicle_engine_number;
        this.vehicle_vin = vehicle_vin;
        this.vehicle_userdefined_one = vehicle_userdefined_one;
        this.vehicle_userdefined_two = vehicle_userdefined_two;
        this.vehicle_userdefined_title_one = vehicle_userdefined_title_one;
        this.vehicle_userdefined_title_two = vehicle_userdefined_title_two;
    }

    /**
     * Omits the id, so _id stays 0; a caller that later learns the id must call setVehicle_id.
     */
    public Vehicle_Details( String vehicle_make, String vehicle_model, String purchase_date, String vehicle_rg_number, String vehicle_chasis_number, String vehicle_engine_number, String vehicle_vin, String vehicle_userdefined_one, String vehicle_userdefined_two, String vehicle_userdefined_title_one, String vehicle_userdefined_title_two) {

        this.vehicle_make = vehicle_make;
        this.vehicle_model = vehicle_model;
        this.purchase_date = purchase_date;
        this.vehicle_rg_number = vehicle_rg_number;
        this.vehicle_chasis_number = vehicle_chasis_number;
        this.vehicle_engine_number = vehicle_engine_number;
        this.vehicle_vin = vehicle_vin;
        this.vehicle_userdefined_one = vehicle_userdefined_one;
        this.vehicle_userdefined_two = vehicle_userdefined_two;
        this.vehicle_userdefined_title_one = vehicle_userdefined_title_one;
        this.vehicle_userdefined_title_two = vehicle_userdefined_title_two;
    }

    /**
     * Setters overwrite the field without any check, and passing null simply stores null.
     */
    public void setVehicle_id(int id){this._id= id;}
    public void setVehicle_make(String vehicle_make){this.vehicle_make=vehicle_make;}
    public void setVehicle_model(String vehicle_model){this.vehicle_model=vehicle_model;}
    public void setPurchase_date(String purchase_date){this.purchase_date=purchase_date;}
    public void setVehicle_rg_number(String vehicle_rg_number){this.vehicle_rg_number=vehicle_rg_number;}
    public void setVehicle_chasis_number(String vehicle_chasis_number){this.vehicle_chasis_number=vehicle_chasis_number;}
    public void setVehicle_engine_number(String vehicle_engine_number){this.vehicle_engine_number=vehicle_engine_number;}
    public void setVehicle_vin(String vehicle_vin){this.vehicle_vin=vehicle_vin;}
    public void setVehicle_userdefined_one(String vehicle_userdefined_one){this.vehicle_userdefined_one= vehicle_userdefined_one;}
    public void setVehicle_userdefined_two(String vehicle_userdefined_two){this.vehicle_userdefined_two=vehicle_userdefined_two;}
    public void setVehicle_userdefined_title_one(String vehicle_userdefined_title_one){this.vehicle_userdefined_title_one=vehicle_userdefined_title_one;}
    public void setVehicle_userdefined_title_two(String vehicle_userdefined_title_two){this.vehicle_userdefined_title_two=vehicle_userdefined_title_two;}

    public int getVehicle_id() {return _id;}
    public String getVehicle_make(){return vehicle_make;}
    public String getVehicle_model(){return vehicle_model;}
    public String getPurchase_date(){return purchase_date;}
    public String getVehicle_rg_number(){return vehicle_rg_number;}
    public String getVehicle_chasis_number(){return vehicle_chasis_number;}
    public String getVehicle_engine_number(){return vehicle_engine_number;}
    public String getVehicle_vin(){return vehicle_vin;}
    public String getVehicle_userdefined_one(){return vehicle_userdefined_one;}
    public String getVehicle_userdefined_two(){return vehicle_userdefined_two;}
    public String getVehicle_userdefined_title_one(){return vehicle_userdefined_title_one;}
    public String getVehicle_userdefined_title_two(){return vehicle_userdefined_title_two;}

}
