/*
 * Defines a fixed catalogue of industries, each pairing an English label with an Android string
 * resource id for its localized text. The static initializer builds one instance per industry and
 * collects them, alphabetically with "Other" last, into INDUSTRIES, so the whole list exists as
 * soon as the class is first initialized. Instances are immutable value objects: equals, hashCode
 * and toString all use the same two fields. Two separately built instances with the same label and
 * resource id therefore compare equal and hash alike, so they work as map keys and can be found in
 * INDUSTRIES by value.
 */
package unnamed;

import com.welmero.instagrids.R;

import java.util.List;

/**
 * Being final, the class cannot be subclassed, so the instanceof test in equals acts as an
 * exact-class check and keeps equality symmetric.
 */
public final class BrandKitIndustry {
    /**
     * Raw List whose elements are always BrandKitIndustry instances, so readers must cast them. It
     * is assigned exactly once, by the last statement of the static initializer, and stays null
     * until that statement runs.
     */
    public static final List INDUSTRIES;
    /**
     * English label of the industry, and half of each instance's identity. It must be non-null,
     * because equals and hashCode dereference it without a check.
     */
    public final String name;
    /**
     * R.string resource id for the localized label; it is compared numerically in equals and added
     * directly into hashCode.
     */
    public final int nameRes;

    /**
     * Stores both values without validation. A null name is accepted here but makes a later equals
     * or hashCode call throw NullPointerException. The constructor is public, so an instance built
     * elsewhere equals a catalogue entry whenever both fields match.
     */
    public BrandKitIndustry(String name, int nameRes) {
        this.name = name;
        this.nameRes = nameRes;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity check first, so comparing an instance with itself returns true without touching
        // the fields.
        if (this != other) {
            // instanceof is false for null, so equals(null) returns false. The name is compared
            // case-sensitively with String.equals and the resource id with ==, and both must
            // match: ("Other", r) and ("other", r) are unequal, and so are ("Other", 1) and
            // ("Other", 2).
            return (other instanceof BrandKitIndustry) && this.name.equals(((BrandKitIndustry) other).name) && this.nameRes == ((BrandKitIndustry) other).nameRes;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * name.hashCode() + nameRes, since Integer.hashCode returns its argument
        // unchanged. For example, a name hash of 2 and a nameRes of 5 give 62 + 5 = 67. The
        // multiplication may overflow and wrap, which keeps the result deterministic. Because it
        // uses the same two fields as equals, equal instances always get equal hashes.
        return Integer.hashCode(this.nameRes) + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Prints the name field under the label "id". For example, ("Gaming", 7) becomes
        // "BrandKitIndustry(id=Gaming, nameRes=7)". The output holds the English label, not the
        // localized text.
        return "BrandKitIndustry(id=" + this.name + ", nameRes=" + this.nameRes + ")";
    }

    static {
        // Runs once, when the class is initialized. Each entry pairs a label with the R.string
        // constant whose snake_case name spells that label. Adding an industry takes a new string
        // resource, a new instance here and that variable added to the listOf call below. An
        // instance left out of that call is built but never reachable.
        int agriculturalServicesRes = R.string.feature_brandkit_industry_agricultural_services;
        BrandKitIndustry aGRICULTURALSERVICES = new BrandKitIndustry("Agricultural Services", agriculturalServicesRes);
        int agricultureAndFarmingRes = R.string.feature_brandkit_industry_agriculture_and_farming;
        BrandKitIndustry aGRICULTUREANDFARMING = new BrandKitIndustry("Agriculture and Farming", agricultureAndFarmingRes);
        int animalsAndPetsRes = R.string.feature_brandkit_industry_animals_and_pets;
        BrandKitIndustry aNIMALSANDPETS = new BrandKitIndustry("Animals and Pets", animalsAndPetsRes);
        int architectureAndDesignRes = R.string.feature_brandkit_industry_architecture_and_design;
        BrandKitIndustry aRCHITECTUREANDDESIGN = new BrandKitIndustry("Architecture and Design", architectureAndDesignRes);
        int artsAndEntertainmentRes = R.string.feature_brandkit_industry_arts_and_entertainment;
        BrandKitIndustry aRTSANDENTERTAINMENT = new BrandKitIndustry("Arts and Entertainment", artsAndEntertainmentRes);
        int autosAndVehiclesRes = R.string.feature_brandkit_industry_autos_and_vehicles;
        BrandKitIndustry aUTOSANDVEHICLES = new BrandKitIndustry("Autos and Vehicles", autosAndVehiclesRes);
        int aviationAndAerospaceRes = R.string.feature_brandkit_industry_aviation_and_aerospace;
        BrandKitIndustry aVIATIONANDAEROSPACE = new BrandKitIndustry("Aviation and Aerospace", aviationAndAerospaceRes);
        int bankingAndFinanceRes = R.string.feature_brandkit_industry_banking_and_finance;
        BrandKitIndustry bANKINGANDFINANCE = new BrandKitIndustry("Banking and Finance", bankingAndFinanceRes);
        int beautyAndPersonalCareRes = R.string.feature_brandkit_industry_beauty_and_personal_care;
        BrandKitIndustry bEAUTYANDPERSONALCARE = new BrandKitIndustry("Beauty and Personal Care", beautyAndPersonalCareRes);
        int biotechnologyRes = R.string.feature_brandkit_industry_biotechnology;
        BrandKitIndustry bIOTECHNOLOGY = new BrandKitIndustry("Biotechnology", biotechnologyRes);
        int bookkeepingAndAccountingRes = R.string.feature_brandkit_industry_bookkeeping_and_accounting;
        BrandKitIndustry bOOKKEEPINGANDACCOUNTING = new BrandKitIndustry("Bookkeeping and Accounting", bookkeepingAndAccountingRes);
        int businessServicesRes = R.string.feature_brandkit_industry_business_services;
        BrandKitIndustry bUSINESSSERVICES = new BrandKitIndustry("Business Services", businessServicesRes);
        int cannabisAndHempRes = R.string.feature_brandkit_industry_cannabis_and_hemp;
        BrandKitIndustry cANNABISANDHEMP = new BrandKitIndustry("Cannabis and Hemp", cannabisAndHempRes);
        int chemicalsRes = R.string.feature_brandkit_industry_chemicals;
        BrandKitIndustry cHEMICALS = new BrandKitIndustry("Chemicals", chemicalsRes);
        // From here on, the resource id is passed inline rather than through a local variable; the
        // resulting instance is the same either way.
        BrandKitIndustry cLEANINGSERVICES = new BrandKitIndustry("Cleaning Services", R.string.feature_brandkit_industry_cleaning_services);
        BrandKitIndustry cOACHINGANDTRAINING = new BrandKitIndustry("Coaching and Training", R.string.feature_brandkit_industry_coaching_and_training);
        BrandKitIndustry cOMPUTERANDELECTRONICS = new BrandKitIndustry("Computer and Electronics", R.string.feature_brandkit_industry_computer_and_electronics);
        BrandKitIndustry cONSTRUCTION = new BrandKitIndustry("Construction", R.string.feature_brandkit_industry_construction);
        BrandKitIndustry cONSULTINGSERVICES = new BrandKitIndustry("Consulting Services", R.string.feature_brandkit_industry_consulting_services);
        BrandKitIndustry cONSUMERGOODS = new BrandKitIndustry("Consumer Goods", R.string.feature_brandkit_industry_consumer_goods);
        BrandKitIndustry cOURIERANDDELIVERYSERVICES = new BrandKitIndustry("Courier and Delivery Services", R.string.feature_brandkit_industry_courier_and_delivery_services);
        BrandKitIndustry cRAFTSANDHANDMADEPRODUCTS = new BrandKitIndustry("Crafts and Handmade Products", R.string.feature_brandkit_industry_crafts_and_handmade_products);
        BrandKitIndustry cREATIVESERVICES = new BrandKitIndustry("Creative Services", R.string.feature_brandkit_industry_creative_services);
        BrandKitIndustry cYBERSECURITY = new BrandKitIndustry("Cybersecurity", R.string.feature_brandkit_industry_cybersecurity);
        BrandKitIndustry dATAANDANALYTICS = new BrandKitIndustry("Data and Analytics", R.string.feature_brandkit_industry_data_and_analytics);
        BrandKitIndustry dEATHCAREANDFUNERALSERVICES = new BrandKitIndustry("Death Care and Funeral Services", R.string.feature_brandkit_industry_death_care_and_funeral_services);
        BrandKitIndustry dEFENSEANDNATIONALSECURITY = new BrandKitIndustry("Defense and National Security", R.string.feature_brandkit_industry_defense_and_national_security);
        // The label keeps its hyphen, while the resource name uses an underscore in its place. Its
        // position between "Defense and National Security" and "Education and Training" keeps the
        // alphabetical order.
        BrandKitIndustry ecommerce = new BrandKitIndustry("E-commerce", R.string.feature_brandkit_industry_e_commerce);
        BrandKitIndustry eDUCATIONANDTRAINING = new BrandKitIndustry("Education and Training", R.string.feature_brandkit_industry_education_and_training);
        BrandKitIndustry eLECTRICALSERVICES = new BrandKitIndustry("Electrical Services", R.string.feature_brandkit_industry_electrical_services);
        BrandKitIndustry eNERGYANDUTILITIES = new BrandKitIndustry("Energy and Utilities", R.string.feature_brandkit_industry_energy_and_utilities);
        BrandKitIndustry eNGINEERINGSERVICES = new BrandKitIndustry("Engineering Services", R.string.feature_brandkit_industry_engineering_services);
        BrandKitIndustry eNVIRONMENTALSERVICES = new BrandKitIndustry("Environmental Services", R.string.feature_brandkit_industry_environmental_services);
        BrandKitIndustry eVENTMANAGEMENT = new BrandKitIndustry("Event Management", R.string.feature_brandkit_industry_event_management);
        BrandKitIndustry fASHIONANDAPPAREL = new BrandKitIndustry("Fashion and Apparel", R.string.feature_brandkit_industry_fashion_and_apparel);
        BrandKitIndustry fITNESSANDWELLNESS = new BrandKitIndustry("Fitness and Wellness", R.string.feature_brandkit_industry_fitness_and_wellness);
        BrandKitIndustry fOODANDBEVERAGE = new BrandKitIndustry("Food and Beverage", R.string.feature_brandkit_industry_food_and_beverage);
        BrandKitIndustry fORESTRY = new BrandKitIndustry("Forestry", R.string.feature_brandkit_industry_forestry);
        BrandKitIndustry fURNITUREANDHOMEDECOR = new BrandKitIndustry("Furniture and Home Decor", R.string.feature_brandkit_industry_furniture_and_home_decor);
        BrandKitIndustry gAMBLINGANDCASINOS = new BrandKitIndustry("Gambling and Casinos", R.string.feature_brandkit_industry_gambling_and_casinos);
        BrandKitIndustry gAMING = new BrandKitIndustry("Gaming", R.string.feature_brandkit_industry_gaming);
        BrandKitIndustry gOVERNMENTANDPUBLICSERVICES = new BrandKitIndustry("Government and Public Services", R.string.feature_brandkit_industry_government_and_public_services);
        BrandKitIndustry gROCERYANDSUPERMARKETS = new BrandKitIndustry("Grocery and Supermarkets", R.string.feature_brandkit_industry_grocery_and_supermarkets);
        BrandKitIndustry hEALTHCAREANDMEDICAL = new BrandKitIndustry("Healthcare and Medical", R.string.feature_brandkit_industry_healthcare_and_medical);
        BrandKitIndustry hOMESERVICES = new BrandKitIndustry("Home Services", R.string.feature_brandkit_industry_home_services);
        BrandKitIndustry hOTELSANDHOSPITALITY = new BrandKitIndustry("Hotels and Hospitality", R.string.feature_brandkit_industry_hotels_and_hospitality);
        BrandKitIndustry hUMANRESOURCES = new BrandKitIndustry("Human Resources", R.string.feature_brandkit_industry_human_resources);
        BrandKitIndustry iMPORTANDEXPORT = new BrandKitIndustry("Import and Export", R.string.feature_brandkit_industry_import_and_export);
        BrandKitIndustry iNDUSTRIALSERVICES = new BrandKitIndustry("Industrial Services", R.string.feature_brandkit_industry_industrial_services);
        BrandKitIndustry iNFORMATIONTECHNOLOGY = new BrandKitIndustry("Information Technology", R.string.feature_brandkit_industry_information_technology);
        BrandKitIndustry iNSURANCE = new BrandKitIndustry("Insurance", R.string.feature_brandkit_industry_insurance);
        BrandKitIndustry iNTERIORDESIGN = new BrandKitIndustry("Interior Design", R.string.feature_brandkit_industry_interior_design);
        BrandKitIndustry iNTERNETANDONLINESERVICES = new BrandKitIndustry("Internet and Online Services", R.string.feature_brandkit_industry_internet_and_online_services);
        BrandKitIndustry iNVESTMENTSERVICES = new BrandKitIndustry("Investment Services", R.string.feature_brandkit_industry_investment_services);
        BrandKitIndustry jEWELRYANDACCESSORIES = new BrandKitIndustry("Jewelry and Accessories", R.string.feature_brandkit_industry_jewelry_and_accessories);
        BrandKitIndustry lEGALSERVICES = new BrandKitIndustry("Legal Services", R.string.feature_brandkit_industry_legal_services);
        BrandKitIndustry lOGISTICSANDSUPPLYCHAIN = new BrandKitIndustry("Logistics and Supply Chain", R.string.feature_brandkit_industry_logistics_and_supply_chain);
        BrandKitIndustry mANUFACTURING = new BrandKitIndustry("Manufacturing", R.string.feature_brandkit_industry_manufacturing);
        BrandKitIndustry mARITIMEANDMARINE = new BrandKitIndustry("Maritime and Marine", R.string.feature_brandkit_industry_maritime_and_marine);
        BrandKitIndustry mARKETINGANDADVERTISING = new BrandKitIndustry("Marketing and Advertising", R.string.feature_brandkit_industry_marketing_and_advertising);
        BrandKitIndustry mEDIAANDCOMMUNICATION = new BrandKitIndustry("Media and Communication", R.string.feature_brandkit_industry_media_and_communication);
        BrandKitIndustry mININGANDNATURALRESOURCES = new BrandKitIndustry("Mining and Natural Resources", R.string.feature_brandkit_industry_mining_and_natural_resources);
        BrandKitIndustry mOBILEAPPS = new BrandKitIndustry("Mobile Apps", R.string.feature_brandkit_industry_mobile_apps);
        BrandKitIndustry mUSEUMSANDCULTURALINSTITUTIONS = new BrandKitIndustry("Museums and Cultural Institutions", R.string.feature_brandkit_industry_museums_and_cultural_institutions);
        BrandKitIndustry nONPROFITANDCHARITY = new BrandKitIndustry("Nonprofit and Charity", R.string.feature_brandkit_industry_nonprofit_and_charity);
        BrandKitIndustry oILANDGAS = new BrandKitIndustry("Oil and Gas", R.string.feature_brandkit_industry_oil_and_gas);
        BrandKitIndustry oNLINEMARKETPLACE = new BrandKitIndustry("Online Marketplace", R.string.feature_brandkit_industry_online_marketplace);
        BrandKitIndustry pACKAGING = new BrandKitIndustry("Packaging", R.string.feature_brandkit_industry_packaging);
        BrandKitIndustry pERSONALSERVICES = new BrandKitIndustry("Personal Services", R.string.feature_brandkit_industry_personal_services);
        BrandKitIndustry pHARMACEUTICALS = new BrandKitIndustry("Pharmaceuticals", R.string.feature_brandkit_industry_pharmaceuticals);
        BrandKitIndustry pHOTOGRAPHYANDVIDEOGRAPHY = new BrandKitIndustry("Photography and Videography", R.string.feature_brandkit_industry_photography_and_videography);
        BrandKitIndustry pRINTINGANDPUBLISHING = new BrandKitIndustry("Printing and Publishing", R.string.feature_brandkit_industry_printing_and_publishing);
        BrandKitIndustry pROFESSIONALSERVICES = new BrandKitIndustry("Professional Services", R.string.feature_brandkit_industry_professional_services);
        BrandKitIndustry pROPERTYMANAGEMENT = new BrandKitIndustry("Property Management", R.string.feature_brandkit_industry_property_management);
        BrandKitIndustry pUBLICRELATIONS = new BrandKitIndustry("Public Relations", R.string.feature_brandkit_industry_public_relations);
        BrandKitIndustry rEALESTATE = new BrandKitIndustry("Real Estate", R.string.feature_brandkit_industry_real_estate);
        BrandKitIndustry rECRUITMENTANDSTAFFING = new BrandKitIndustry("Recruitment and Staffing", R.string.feature_brandkit_industry_recruitment_and_staffing);
        BrandKitIndustry rELIGIOUSANDCIVICORGANIZATIONS = new BrandKitIndustry("Religious and Civic Organizations", R.string.feature_brandkit_industry_religious_and_civic_organizations);
        BrandKitIndustry rEPAIRANDMAINTENANCE = new BrandKitIndustry("Repair and Maintenance", R.string.feature_brandkit_industry_repair_and_maintenance);
        BrandKitIndustry rESEARCHANDDEVELOPMENT = new BrandKitIndustry("Research and Development", R.string.feature_brandkit_industry_research_and_development);
        BrandKitIndustry rESTAURANTSANDCAFES = new BrandKitIndustry("Restaurants and Cafes", R.string.feature_brandkit_industry_restaurants_and_cafes);
        BrandKitIndustry rETAILANDWHOLESALE = new BrandKitIndustry("Retail and Wholesale", R.string.feature_brandkit_industry_retail_and_wholesale);
        BrandKitIndustry sAFETYANDSECURITY = new BrandKitIndustry("Safety and Security", R.string.feature_brandkit_industry_safety_and_security);
        BrandKitIndustry sALONANDSPA = new BrandKitIndustry("Salon and Spa", R.string.feature_brandkit_industry_salon_and_spa);
        BrandKitIndustry sCIENCEANDLABORATORY = new BrandKitIndustry("Science and Laboratory", R.string.feature_brandkit_industry_science_and_laboratory);
        BrandKitIndustry sOFTWAREDEVELOPMENT = new BrandKitIndustry("Software Development", R.string.feature_brandkit_industry_software_development);
        BrandKitIndustry sPACEEXPLORATION = new BrandKitIndustry("Space Exploration", R.string.feature_brandkit_industry_space_exploration);
        BrandKitIndustry sPORTSANDRECREATION = new BrandKitIndustry("Sports and Recreation", R.string.feature_brandkit_industry_sports_and_recreation);
        BrandKitIndustry tELECOMMUNICATIONS = new BrandKitIndustry("Telecommunications", R.string.feature_brandkit_industry_telecommunications);
        BrandKitIndustry tEXTILEANDCLOTHING = new BrandKitIndustry("Textile and Clothing", R.string.feature_brandkit_industry_textile_and_clothing);
        BrandKitIndustry tRANSPORTATIONANDLOGISTICS = new BrandKitIndustry("Transportation and Logistics", R.string.feature_brandkit_industry_transportation_and_logistics);
        BrandKitIndustry tRAVELANDTOURISM = new BrandKitIndustry("Travel and Tourism", R.string.feature_brandkit_industry_travel_and_tourism);
        BrandKitIndustry vETERINARYMEDICINE = new BrandKitIndustry("Veterinary Medicine", R.string.feature_brandkit_industry_veterinary_medicine);
        BrandKitIndustry wAREHOUSING = new BrandKitIndustry("Warehousing", R.string.feature_brandkit_industry_warehousing);
        BrandKitIndustry wASTEMANAGEMENT = new BrandKitIndustry("Waste Management", R.string.feature_brandkit_industry_waste_management);
        BrandKitIndustry wEBDESIGNANDDEVELOPMENT = new BrandKitIndustry("Web Design and Development", R.string.feature_brandkit_industry_web_design_and_development);
        BrandKitIndustry wHOLESALEDISTRIBUTION = new BrandKitIndustry("Wholesale Distribution", R.string.feature_brandkit_industry_wholesale_distribution);
        // "Other" is built last and passed last, so it sits at the end of the list rather than in
        // its alphabetical place between "Online Marketplace" and "Packaging".
        BrandKitIndustry oTHER = new BrandKitIndustry("Other", R.string.feature_brandkit_industry_other);
        // The argument order is the list order: 98 instances, alphabetical by label, then "Other".
        // Reordering, removing or inserting arguments shifts the position of every later entry.
        INDUSTRIES = ListUtils.listOf(aGRICULTURALSERVICES, aGRICULTUREANDFARMING, aNIMALSANDPETS, aRCHITECTUREANDDESIGN, aRTSANDENTERTAINMENT, aUTOSANDVEHICLES, aVIATIONANDAEROSPACE, bANKINGANDFINANCE, bEAUTYANDPERSONALCARE, bIOTECHNOLOGY, bOOKKEEPINGANDACCOUNTING, bUSINESSSERVICES, cANNABISANDHEMP, cHEMICALS, cLEANINGSERVICES, cOACHINGANDTRAINING, cOMPUTERANDELECTRONICS, cONSTRUCTION, cONSULTINGSERVICES, cONSUMERGOODS, cOURIERANDDELIVERYSERVICES, cRAFTSANDHANDMADEPRODUCTS, cREATIVESERVICES, cYBERSECURITY, dATAANDANALYTICS, dEATHCAREANDFUNERALSERVICES, dEFENSEANDNATIONALSECURITY, ecommerce, eDUCATIONANDTRAINING, eLECTRICALSERVICES, eNERGYANDUTILITIES, eNGINEERINGSERVICES, eNVIRONMENTALSERVICES, eVENTMANAGEMENT, fASHIONANDAPPAREL, fITNESSANDWELLNESS, fOODANDBEVERAGE, fORESTRY, fURNITUREANDHOMEDECOR, gAMBLINGANDCASINOS, gAMING, gOVERNMENTANDPUBLICSERVICES, gROCERYANDSUPERMARKETS, hEALTHCAREANDMEDICAL, hOMESERVICES, hOTELSANDHOSPITALITY, hUMANRESOURCES, iMPORTANDEXPORT, iNDUSTRIALSERVICES, iNFORMATIONTECHNOLOGY, iNSURANCE, iNTERIORDESIGN, iNTERNETANDONLINESERVICES, iNVESTMENTSERVICES, jEWELRYANDACCESSORIES, lEGALSERVICES, lOGISTICSANDSUPPLYCHAIN, mANUFACTURING, mARITIMEANDMARINE, mARKETINGANDADVERTISING, mEDIAANDCOMMUNICATION, mININGANDNATURALRESOURCES, mOBILEAPPS, mUSEUMSANDCULTURALINSTITUTIONS, nONPROFITANDCHARITY, oILANDGAS, oNLINEMARKETPLACE, pACKAGING, pERSONALSERVICES, pHARMACEUTICALS, pHOTOGRAPHYANDVIDEOGRAPHY, pRINTINGANDPUBLISHING, pROFESSIONALSERVICES, pROPERTYMANAGEMENT, pUBLICRELATIONS, rEALESTATE, rECRUITMENTANDSTAFFING, rELIGIOUSANDCIVICORGANIZATIONS, rEPAIRANDMAINTENANCE, rESEARCHANDDEVELOPMENT, rESTAURANTSANDCAFES, rETAILANDWHOLESALE, sAFETYANDSECURITY, sALONANDSPA, sCIENCEANDLABORATORY, sOFTWAREDEVELOPMENT, sPACEEXPLORATION, sPORTSANDRECREATION, tELECOMMUNICATIONS, tEXTILEANDCLOTHING, tRANSPORTATIONANDLOGISTICS, tRAVELANDTOURISM, vETERINARYMEDICINE, wAREHOUSING, wASTEMANAGEMENT, wEBDESIGNANDDEVELOPMENT, wHOLESALEDISTRIBUTION, oTHER);
    }
}
