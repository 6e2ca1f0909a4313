package app.api;

import com.valravel.domain.model.DriversList;
import com.valravel.domain.model.TeamList;
import com.valravel.domain.model.races.ManufacturersList;

import io.reactivex.Single;

public interface StandingsApi
{
   Single<DriversList> getStandingsDrivers(final int p0, final int p1, final String p2);
   Single<ManufacturersList> getStandingsManufacturers(final int p0, final int p1, final String p2);
   Single<TeamList> getStandingsTeams(final int p0, final int p1, final String p2);

   final class Defaults {
      /**
       * A non-null dc always throws. Flag bit 0x04 replaces p2 with null whatever was passed,
       * other bits are ignored, and p0 and p1 pass through unchanged.
       */
      public static Single getStandingsDrivers(StandingsApi obj, int p0, int p1, String p2, int flags,  Object dc) {
         if (dc != null) {throw  new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getStandingsDrivers");} 
         if ((flags & 0x04) != 0) {p2 = null;};
         return obj.getStandingsDrivers(p0, p1, p2);
      }

      /**
       * Same rules as getStandingsDrivers: a non-null dc throws, and bit 0x04 nulls p2.
       */
      public static Single getStandingsManufacturers(StandingsApi obj, int p0, int p1, String p2, int flags,  Object dc) {
         if (dc != null) {throw  new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getStandingsManufacturers");} 
         if ((flags & 0x04) != 0) {p2 = null;};
         return obj.getStandingsManufacturers(p0, p1, p2);
      }

      /**
       * Same rules as getStandingsDrivers: a non-null dc throws, and bit 0x04 nulls p2.
       */
      public static Single getStandingsTeams(StandingsApi obj, int p0, int p1, String p2, int flags,  Object dc) {
         if (dc != null) {throw  new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getStandingsTeams");} 
         if ((flags & 0x04) != 0) {p2 = null;};
         return obj.getStandingsTeams(p0, p1, p2);
      }
   }
}
