/*
 * Holds one reminder as a mutable object: its own int _id, an int vehicle_id, and String title,
 * note, renewable flag, date and time. The five-argument constructor sets only the texts, and the
 * six-argument one also sets vehicle_id. _id is set only through set_id. Date and time are kept as
 * separate, unparsed Strings.
 */
package com.bravalia.webguru.Careminder.Model;

public class Vehicle_Reminder {
    private int _id;
    private int vehicle_id;
    private String VehicleTitle;
    private String VehicleNote;
    /**
     * Kept as a String rather than a boolean, so whatever text the caller stores is returned as it
     * was given.
     */
    private  String VehicleReneweable;
    private  String VehicleReminderDate;
    private String VehicleReminderTime;


    public Vehicle_Reminder() {
    }

    public int getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(int vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    /**
     * Leaves vehicle_id and _id at 0; setVehicle_id must be called before the reminder carries a
     * vehicle.
     */
    public Vehicle_Reminder( String vehicleTitle, String vehicleNote, String vehicleReneweable, String vehicleReminderdate, String vehicleRemindertime) {

        this.VehicleTitle = vehicleTitle;
        this.VehicleNote = vehicleNote;
        this.VehicleReneweable = vehicleReneweable;
        this.VehicleReminderDate = vehicleReminderdate;
        this.VehicleReminderTime= vehicleRemindertime;

    }

    public Vehicle_Reminder(int veh_id,String vehicleTitle, String vehicleNote, String vehicleReneweable, String vehicleReminderdate, String vehicleRemindertime) {

        this.vehicle_id = veh_id;
        this.VehicleTitle = vehicleTitle;
        this.VehicleNote = vehicleNote;
        this.VehicleReneweable = vehicleReneweable;
        this.VehicleReminderDate = vehicleReminderdate;
        this.VehicleReminderTime= vehicleRemindertime;

    }

    public void set_id(int id){this._id= id;}
    public void setVehicleTitle(String vehicleTitle){this.VehicleTitle=vehicleTitle;}
    public void setVehicleReminderTime(String vehicleRemindertime){this.VehicleReminderTime=vehicleRemindertime;}
    public void setVehicleNote(String vehicleNote){this.VehicleNote=vehicleNote;}
    public void setVehicleReneweable(String vehicleReneweable) {
        this.VehicleReneweable = vehicleReneweable;
    }
    /**
     * setVehicleReminder and getVehicleReminder write and read VehicleReminderDate only, not a
     * whole reminder.
     */
    public void setVehicleReminder(String vehicleReminderdate) {
        this.VehicleReminderDate= vehicleReminderdate;
    }

    ///////Getters methods//////

    public int get_id() {return _id;}
    public String getVehicleTitle(){return VehicleTitle;}
    public String getVehicleNote(){return VehicleNote;}
    public String getVehicleReminderTime(){return VehicleReminderTime;}
    public String getVehicleReneweable(){return VehicleReneweable;}
    public String getVehicleReminder(){return VehicleReminderDate;}


}
